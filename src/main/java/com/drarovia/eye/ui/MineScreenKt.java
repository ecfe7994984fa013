/*
 * Builds a settings-style account screen. MineScreen draws the top bar, keeps a tap counter and
 * passes state, actions and a tap handler to MineList. MineList stacks these in order: the account
 * card, an optional computer-AI card, the main card, the help card, an animated developer-options
 * block and a delete-account link. Each composable first folds its arguments into a dirty bitmask
 * and skips its body when every argument reports unchanged. It then stores a restart callback that
 * runs it again with changed | 1. The card contents come from separate row-building bodies,
 * reached through the public wrappers at the end. Each vector icon is built on first use and kept
 * in a static field, so all later passes reuse the same icon.
 */
package com.drarovia.eye.ui;

import java.util.List;

import unnamed.a60;
import unnamed.a61;
import unnamed.a90;
import unnamed.SupportRowsContent;
import unnamed.PairScopedContent;
import unnamed.b61;
import unnamed.c00;
import unnamed.IntStateCallback;
import unnamed.dl1;
import unnamed.dz;
import unnamed.PairRestarter;
import unnamed.ea;
import unnamed.eo0;
import unnamed.ey;
import unnamed.TextChangeHandler;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.fs;
import unnamed.PairClickCallback;
import unnamed.gn0;
import unnamed.SubmitCallback;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i70;
import unnamed.jl;
import unnamed.kb0;
import unnamed.ky;
import unnamed.kz;
import unnamed.l60;
import unnamed.ll;
import unnamed.lq0;
import unnamed.mk1;
import unnamed.ml;
import unnamed.mn1;
import unnamed.mw0;
import unnamed.n21;
import unnamed.n90;
import unnamed.nb0;
import unnamed.nj0;
import unnamed.o20;
import unnamed.o3;
import unnamed.ob0;
import unnamed.od1;
import unnamed.on1;
import unnamed.p50;
import unnamed.pb;
import unnamed.qf;
import unnamed.qn;
import unnamed.qt1;
import unnamed.rp0;
import unnamed.s51;
import unnamed.s71;
import unnamed.sh0;
import unnamed.sx0;
import unnamed.t51;
import unnamed.SingleScopedContent;
import unnamed.u5;
import unnamed.ux0;
import unnamed.uy;
import unnamed.v3;
import unnamed.ve1;
import unnamed.we0;
import unnamed.wf;
import unnamed.wk;
import unnamed.wn;
import unnamed.wy;
import unnamed.x00;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.xn;
import unnamed.zm0;
import unnamed.CardContent;
import unnamed.zo1;

/**
 * Holds only static members. The composables share one pattern: bitmask checks, a guarded body,
 * then a restart callback. The row bodies return fo1.a so they can be passed wherever a
 * unit-returning function is expected.
 */
public final class MineScreenKt {

    /** Account card — anonymous or logged in; logout on cloud accounts. */
    private static final void AccountHeader(
            MineState state, a60 onLogout, xn composer, int changed) {
        // Every composable here opens a group keyed by its own constant. The q(true) at the end of
        // the guarded body, or R() on the skip path, matches that group.
        i70 headerComposer = (i70) composer;
        headerComposer.X(-2078006302);
        // The state slot is bits 1-2 (mask 6). If the caller left those bits clear, f(state)
        // chooses marker 4 or 2, and that marker is ORed into the caller's bits. If the caller
        // already filled them, they are kept as they are. onLogout uses bits 4-5 (mask 48) with
        // markers 32 or 16.
        int dirty = (changed & 6) == 0 ? (headerComposer.f(state) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= headerComposer.h(onLogout) ? 32 : 16;
        }

        // Mask 19 keeps bit 0 and the low marker of each slot (2 and 16). The body is skipped only
        // when the result is exactly 18. Examples: dirty 18 skips; dirty 19 (restart with bit 0
        // set) composes; dirty 20 (state marked 4, onLogout 16) composes.
        if (headerComposer.O(dirty & 1, (dirty & 19) != 18)) {
            ho0 cardModifier = fs.f(fc1.a, ComponentsKt.getCardShape());
            // wk.b combines 0.10f with the brand signal colour. Together with wk.f it forms the
            // two stops of the card's glow gradient.
            long glowColour = wk.b(0.10f, Brand.INSTANCE.getSignal_0d7_KjU());
            List glowColours = u5.C(new wk[]{new wk(glowColour), new wk(wk.f)});
            // Offsets are packed as two floats: x in the high bits, y in the low bits.
            long glowStart = (long) Float.floatToRawIntBits(0.0f) << 32
                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            // floatToRawIntBits(0.0f) is 0, so glowStart is 0L. floatToRawIntBits(+Infinity) is
            // 0x7F800000, so glowEnd is 0x7F80000000000000L. The & 0xffffffffL stops a negative
            // low half from sign-extending over the x bits.
            long glowEnd = (long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32
                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
            // Wrappers nest from the inside out: cardModifier, then zm0.e with the card colour,
            // then zm0.d with the gradient, then qf.O with 18f and 20f. Reordering them changes
            // which wrapper each later one applies to.
            ho0 cardGlow = qf.O(
                    zm0.d(zm0.e(cardModifier, Brand.INSTANCE.getCard_0d7_KjU(), xe0.p),
                            new nj0(glowColours, glowStart, glowEnd)),
                    18f,
                    20f
            );

            // Column policy for the card body, built from xe0.e and v3.q with flag 0x30.
            b61 columnPolicy = a61.a(xe0.e, v3.q, headerComposer, 0x30);
            // The key hash, current locals and resolved modifier are read before the node is
            // started, because they are written into the node right after it exists.
            int hashCode = Long.hashCode(headerComposer.S);
            ux0 locals = headerComposer.l();
            ho0 cardContent = xe0.w(headerComposer, cardGlow);
            qn.c_2.getClass();
            headerComposer.Y();
            // R picks between creating the node through sh0.W and reusing the current one through
            // i0. Every container in this file repeats this branch.
            if (headerComposer.R) {
                headerComposer.k(sh0.W);
            } else {
                headerComposer.i0();
            }

            // The four setters are captured once here. The avatar box and the text column below
            // reuse them, so each container receives policy, locals, key hash and modifier in the
            // same order, with x00.y called between key hash and modifier.
            ea setPolicy = v3.C;
            x00.C(headerComposer, setPolicy, columnPolicy);
            ea setLocals = v3.B;
            x00.C(headerComposer, setLocals, locals);
            ea setKeyHash = v3.D;
            x00.C(headerComposer, setKeyHash, hashCode);
            x00.y(headerComposer);
            ea setModifier = v3.A;
            x00.C(headerComposer, setModifier, cardContent
            );

            eo0 emptyModifier = eo0.a;
            // The avatar area is sized 56f and shaped by t51.a. Its background gradient goes from
            // a fixed colour value to the brand signal colour.
            ho0 avatarModifier = fs.f(
                    fc1.e(emptyModifier, 56f),
                    t51.a
            );
            List avatarGradient = u5.C(new wk[]{new wk(qf.g(4294937149L)),
                    new wk(
                            Brand.INSTANCE.getSignal_0d7_KjU())});
            ho0 avatarBackground = zm0.d(
                    avatarModifier,
                    new nj0(
                            avatarGradient,
                            0L,
                            9187343241974906880L
                    )
            );

            // Policy for the avatar box, built from v3.k with false. The avatar box then runs
            // through the same start-node and setter steps as the card.
            gn0 avatarBoxPolicy = wf.c(
                    v3.k,
                    false
            );
            int avatarKeyHash = Long.hashCode(headerComposer.S);
            ux0 boxLocals = headerComposer.l();
            ho0 avatarContent = xe0.w(headerComposer, avatarBackground);

            headerComposer.Y();
            if (headerComposer.R) {
                headerComposer.k(sh0.W);
            } else {
                headerComposer.i0();
            }

            x00.C(headerComposer, setPolicy, avatarBoxPolicy);
            x00.C(headerComposer, setLocals, boxLocals);
            x00.C(headerComposer, setKeyHash, avatarKeyHash);
            x00.y(headerComposer);
            x00.C(headerComposer, setModifier, avatarContent);

            // The person vector is built only while c00.h is null, then stored back into c00.h.
            // Later passes, including other AccountHeader instances, reuse that one instance
            // instead of rebuilding the path.
            ob0 personIcon = c00.h;
            if (personIcon == null) {
                nb0 builder = new nb0("Rounded.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                        0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = o3.h(12.0f, 12.0f);

                path.d(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                path.k(-1.79f, -4.0f, -4.0f, -4.0f);
                path.k(-4.0f, 1.79f, -4.0f, 4.0f);
                path.k(1.79f, 4.0f, 4.0f, 4.0f);
                path.b();

                path.i(12.0f, 14.0f);
                path.d(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                path.n(1.0f);
                path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                path.f(14.0f);
                path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.n(-1.0f);
                path.d(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                personIcon = builder.b();
                c00.h = personIcon;
            }

            // Draws the person icon at 32f with no description string, using wk.c and flag 0xDB0.
            kb0.a(personIcon,
                    null,
                    fc1.e(emptyModifier, 32f),
                    wk.c,
                    headerComposer,
                    0xDB0,
                    0
            );

            // q(true) matches the avatar box opened above. The 14f spacer and the text column come
            // after it, at the card row's level.
            headerComposer.q(true);
            wy.b(headerComposer, fc1.e(emptyModifier, 14f));

            // weightedModifier (1.0f, true) is the only modifier of the name and detail column
            // that follows.
            xh0 weightedModifier = new xh0(1.0f, true);
            ll rowPolicy = jl.a(xe0.f, v3.s,
                    headerComposer, 0);
            int textKeyHash = Long.hashCode(headerComposer.S);
            ux0 textLocals = headerComposer.l();
            ho0 textContent = xe0.w(headerComposer, weightedModifier);

            headerComposer.Y();
            if (headerComposer.R) {
                headerComposer.k(sh0.W);
            } else {
                headerComposer.i0();
            }

            x00.C(headerComposer, setPolicy, rowPolicy);
            x00.C(headerComposer, setLocals, textLocals);
            x00.C(headerComposer, setKeyHash, textKeyHash);
            x00.y(headerComposer);
            x00.C(headerComposer, setModifier, textContent);

            // When there is no name, the label depends on mode: '未登录' (not logged in) in cloud
            // mode, '局域网开发模式' (LAN development mode) otherwise.
            String displayName = state.getName();
            if (displayName == null) {
                displayName = state.getCloud() ? "未登录" : "局域网开发模式";
            }

            ey nameStyle = on1.a;
            // Both text lines take their styles from the value read through on1.a: field f for the
            // name, field k for the detail line.
            dl1 titleStyle = ((mn1) headerComposer.j(nameStyle)).f;
            mk1.b(displayName, null, 0L, 0L, null, 0L, null, 0L,
                    0, false, 0, 0, titleStyle,
                    headerComposer, 0, 0, 131070);

            String accountDetail;
            // The phone is shown only when it is non-null and xe0.h(phone, name) does not hold.
            // Examples: name set and phone null gives '已登录' (logged in). Name and phone both null
            // gives '不需要账号' (no account needed). A phone that differs from the name gives the '手机号
            // ' label joined with that phone.
            if (state.getPhone() == null || xe0.h(state.getPhone(), state.getName())) {
                accountDetail = state.getName() != null ? "已登录" : "不需要账号";
            } else {
                accountDetail = o3.m("手机号 ", state.getPhone());
            }

            dl1 detailStyle = ((mn1) headerComposer.j(nameStyle)).k;
            mk1.b(accountDetail,
                    null,
                    Brand.INSTANCE.getInk2_0d7_KjU(),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    detailStyle,
                    headerComposer,
                    0,
                    0,
                    131066);

            // Closes the name and detail column, so the optional logout pill becomes its sibling
            // in the row.
            headerComposer.q(true);
            // The logout pill appears only for a named cloud account. Each branch opens its own
            // keyed group and closes it with q(false), which keeps the group structure balanced
            // whether or not the pill is drawn.
            if (state.getCloud() && state.getName() != null) {
                headerComposer.W(-711002984);

                // One 50.0f corner value is shared by all four corners of s51, and the same value
                // is used for the delete-account link in MineList.
                sx0 corner = new sx0(50.0f);
                // The shape clip and card background go on first. zm0.j then attaches onLogout
                // with flag 15, and qf.O adds 12.0f and 7.0f around the text.
                ho0 logoutModifier = qf.O(
                        zm0.j(
                                zm0.e(fs.f(
                                        emptyModifier,
                                        new s51(corner, corner, corner, corner)
                                ), Brand.INSTANCE.getCard_0d7_KjU(), xe0.p),
                                false, null, onLogout, 15),
                        12.0f,
                        7.0f
                );
                // '退出登录' (log out) is drawn in the brand bad colour. Its style is the k style
                // adjusted by dl1.a with p50.j and mask 16777211.
                mk1.b("退出登录",
                        logoutModifier,
                        Brand.INSTANCE.getBad_0d7_KjU(),
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        dl1.a(((mn1) headerComposer.j(nameStyle)).k, 0L,
                                0L,
                                p50.j,
                                null,
                                0L, 0L, null, 16777211),
                        headerComposer,
                        6,
                        0,
                        131064);
                headerComposer.q(false);
            } else {
                headerComposer.W(-720688004);
                headerComposer.q(false);
            }
            // Closes the card column opened near the top of the body. It pairs with the R() call
            // on the skip path.
            headerComposer.q(true);
        } else {
            headerComposer.R();
        }
        // s() returns null when there is no restart scope, and then nothing is stored. Otherwise
        // the stored PairRestarter, tagged 13, carries changed, state and onLogout so the header can be
        // composed again with those same values.
        n21 restartScope = headerComposer.s();
        if (restartScope != null) {
            restartScope.d = new PairRestarter((byte) 13,
                    changed, state, onLogout);
        }
    }

    private static final fo1 restartAccountHeaderBody(MineState state, a60 onLogout, int changed, xn composer,
            int flags) {
        // Runs the header again with the original arguments. i10.P receives changed | 1, so bit 0
        // is set and the dirty check composes the body. flags is not read.
        AccountHeader(state, onLogout, composer, i10.P(changed | 1));
        return fo1.a;
    }

    /** Server address editor; saving passes on the trimmed text. */
    private static final void DevOptions(
            String serverUrl, l60 onSave, xn composer, int changed) {
        // Holds 1 when the caller marked onSave as changed. It is computed just before the save
        // handler is remembered.
        int flag;
        i70 composerSession = (i70) composer;
        composerSession.X(-471579325);
        // Same slot layout as AccountHeader: serverUrl uses bits 1-2 (markers 4 or 2) and onSave
        // uses bits 4-5 (markers 32 or 16).
        int dirty = (changed & 6) == 0 ? (composerSession.f(serverUrl) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composerSession.h(onSave) ? 32 : 16;
        }

        // Mask 19 works as in AccountHeader. The body is skipped only when serverUrl carries
        // marker 2, onSave carries 16, and bit 0 is clear.
        if (composerSession.O(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedDraft = composerSession.L();
            s71 empty = wn.a;
            if (rememberedDraft == empty) {
                // The draft is seeded from serverUrl only while the slot holds the wn.a marker.
                // After that, a new serverUrl argument does not replace text the user has already
                // typed.
                rememberedDraft = x00.w(serverUrl);
                composerSession.f0(rememberedDraft);
            }
            lq0 serverDraft = (lq0) rememberedDraft;

            eo0 emptyModifier = eo0.a;
            // Outer modifier for the options column. 20f is the only non-zero of the four values
            // given to qf.Q, with mask 13.
            ho0 paddedModifier = qf.Q(
                    emptyModifier,
                    0f,
                    20f,
                    0f,
                    0f,
                    13
            );

            ll columnPolicy = jl.a(xe0.f,
                    v3.s, composerSession, 0);
            int hashCode = Long.hashCode(composerSession.S);
            ux0 locals = composerSession.l();
            ho0 contentModifier = xe0.w(composerSession, paddedModifier);

            qn.c_2.getClass();
            composerSession.Y();
            if (composerSession.R) {
                composerSession.k(sh0.W);
            } else {
                composerSession.i0();
            }

            x00.C(composerSession, v3.C, columnPolicy);
            x00.C(composerSession, v3.B, locals);
            x00.C(composerSession, v3.D, hashCode);
            x00.y(composerSession);
            x00.C(composerSession, v3.A,
                    contentModifier);

            // '开发者选项' means developer options. Label and gaps pass 6 as their changed flags.
            ComponentsKt.SectionLabel_FNF3uiM("开发者选项",
                    null,
                    0L,
                    composerSession,
                    6,
                    6);
            ComponentsKt.Gap_8Feqmps(8f,
                    composerSession, 6);

            // The field value is read through the draft on every pass, so each edit stored by the
            // change handler shows up on the next pass.
            String draftValue = serverDraftValue(serverDraft);
            o20 fieldModifier = fc1.a;

            Object rememberedEdit = composerSession.L();
            if (rememberedEdit == empty) {
                // The change handler is kept in its own slot and holds serverDraft, so every
                // keystroke writes into the same draft object that the save handler reads.
                rememberedEdit = new TextChangeHandler(serverDraft, (byte) 3);
                composerSession.f0(rememberedEdit);
            }

            // Arguments: the draft text, the remembered change handler and fc1.a as modifier, with
            // a label lambda from ComposableSingletons$MineScreenKt. true is in the eleventh
            // position, followed by the three flag words 1573296, 12582912 and 8257464.
            ky.a(draftValue,
                    (l60) rememberedEdit,
                    fieldModifier,
                    false,
                    null,
                    ComposableSingletons$MineScreenKt.INSTANCE.getLambda$_1761173549$app(),
                    null,
                    null,
                    null,
                    null,
                    true,
                    0,
                    0,
                    null,
                    null,
                    composerSession,
                    1573296,
                    12582912,
                    8257464);
            ComponentsKt.Gap_8Feqmps(8f,
                    composerSession, 6);

            // Mask 0x70 covers the onSave slot, and flag is 1 only when that slot holds 0x20.
            // Example: dirty 0x24 (onSave 0x20, serverUrl 4) gives flag 1. Dirty 0x14 gives
            // 0 and keeps the stored handler.
            flag = (dirty & 0x70) == 0x20 ? 1 : 0;
            Object rememberedSave = composerSession.L();
            // The save handler is rebuilt whenever onSave changes, so the button calls the latest
            // callback. serverDraft is fixed per slot and needs no check.
            if (flag != 0 || rememberedSave == empty) {
                rememberedSave = new SubmitCallback(onSave, serverDraft, (byte) 1);
                composerSession.f0(rememberedSave);
            }

            // '保存并重新开始' means save and start over. It is drawn with flags 6 and 12.
            ComponentsKt.SecondaryButton_ww6aTOc("保存并重新开始",
                    (a60) rememberedSave,
                    null,
                    0L,
                    composerSession,
                    6,
                    12);

            composerSession.q(true);
        } else {
            composerSession.R();
        }

        // Stores a PairRestarter tagged 14 carrying changed, serverUrl and onSave, so DevOptions can be
        // composed again with them.
        n21 restartScope = composerSession.s();
        if (restartScope != null) {
            restartScope.d = new PairRestarter((byte) 14,
                    changed, serverUrl, onSave);
        }
    }

    private static final String serverDraftValue(lq0 state) {
        // Casts the draft's current value to String. The draft was first filled from serverUrl,
        // and afterwards only the change handler writes strings into it.
        return (String) state.getValue();
    }

    /** Updates the server field draft. */
    private static final void setServerDraftValue(lq0 state, String newValue) {
        state.setValue(newValue);
    }

    private static final fo1 onServerDraftChanged(lq0 serverDraft, String it) {
        // getClass() on a null it throws NullPointerException before the write, so a null never
        // reaches the draft.
        it.getClass();
        setServerDraftValue(serverDraft, it);
        return fo1.a;
    }

    private static final fo1 submitServerUrlBody(l60 onSave, lq0 serverDraft) {
        // Reads the draft when the button is pressed, not when it was composed, so the text typed
        // most recently is what reaches onSave. The result of ve1.z0 is converted with toString().
        onSave.invoke(ve1.z0(serverDraftValue(serverDraft)).toString());
        return fo1.a;
    }

    private static final fo1 restartDevOptionsBody(String serverUrl, l60 onSave, int changed,
                                                xn composer, int flags) {
        // Runs DevOptions again with its original arguments and changed | 1 through i10.P. flags
        // is not read.
        DevOptions(serverUrl, onSave, composer, i10.P(changed | 1));
        return fo1.a;
    }

    private static final void MineList(MineState state, MineActions actions, boolean cloudApp, int counter, a60 onVersionTap, xn composer, int changed) {
        int dirty;
        i70 columnComposer = (i70) composer;
        columnComposer.X(-1653582062);
        // MineList has five slots, each two bits wide. state uses mask 6 (markers 4 or 2); actions
        // uses mask 48 (32 or 16).
        if ((changed & 6) == 0) {
            dirty = (columnComposer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= columnComposer.f(actions) ? 32 : 16;
        }

        // cloudApp is a boolean, so it goes through g instead of f. Its slot is mask 384 with
        // markers 256 or 128.
        if ((changed & 384) == 0) {
            dirty |= columnComposer.g(cloudApp) ? 256 : 128;
        }

        // counter is an int checked with d. Its slot is mask 3072 with markers 2048 or 1024, so a
        // changed tap count wakes the list up.
        if ((changed & 3072) == 0) {
            dirty |= columnComposer.d(counter) ? 2048 : 1024;
        }

        // onVersionTap uses mask 24576 with markers 16384 or 8192. MineScreen always passes 0x6000
        // here, so on that path this check is skipped and the slot keeps 0x6000.
        if ((changed & 24576) == 0) {
            dirty |= columnComposer.h(onVersionTap) ? 16384 : 8192;
        }

        // 9363 is bit 0 plus the low marker of every slot (2+16+128+1024+8192). The result equals
        // 9362 only when all five slots report unchanged and bit 0 is clear. Any single high
        // marker or a restart makes the body compose.
        if (columnComposer.O(dirty & 1, (dirty & 9363) != 9362)) {
            // qf.R reads a value from the composer before qf.Z applies it to fc1.b. qf.P then adds
            // 16f with mask 2 to form the list column's modifier.
            ho0 scrollModifier = qf.Z(fc1.b, qf.R(columnComposer));

            ho0 mineContentModifier = qf.P(scrollModifier, 16f, 0f,
                    2);
            ll mineColumnPolicy = jl.a(xe0.f,
                    v3.s,
                    columnComposer,
                    0
            );
            int hashCode = Long.hashCode(columnComposer.S);
            ux0 locals = columnComposer.l();
            ho0 mineColumnContent = xe0.w(columnComposer, mineContentModifier);

            qn.c_2.getClass();
            columnComposer.Y();
            if (columnComposer.R) {
                columnComposer.k(sh0.W);
            } else {
                columnComposer.i0();
            }

            x00.C(columnComposer, v3.C, mineColumnPolicy);
            x00.C(columnComposer, v3.B, locals);
            x00.C(columnComposer, v3.D, hashCode
            );

            x00.y(columnComposer);
            x00.C(columnComposer, v3.A, mineColumnContent);

            ComponentsKt.Gap_8Feqmps(8.0f, columnComposer, 6);

            // Only the state slot (dirty & 14) is forwarded. AccountHeader's onLogout slot arrives
            // as 0 and is checked again inside it.
            AccountHeader(state, actions.getOnLogout(), columnComposer, dirty & 14);
            // The computer-AI section needs both state.getCloud() and cloudApp. MineScreen fills
            // cloudApp with whether state.getName() is non-null.
            if (state.getCloud() && cloudApp) {
                columnComposer.W(-1938405209);
                ComponentsKt.Gap_8Feqmps(20.0f, columnComposer, 6);
                ComponentsKt.SectionLabel_FNF3uiM("电脑上的 AI",
                        null,
                        0L,
                        columnComposer,
                        6,
                        6);
                ComponentsKt.Gap_8Feqmps(8.0f, columnComposer, 6);
                // The card content is a composable lambda built by qt1.C with key -1553000857 from
                // SingleScopedContent holding actions. 432 and 1 are the card's flags.
                ComponentsKt.BrandCard_uFdPcIQ(null,
                        0.0f,
                        qt1.C(-1553000857, new SingleScopedContent(actions, (byte) 3),
                                columnComposer),
                        columnComposer,
                        432,
                        1);
            } else {
                columnComposer.W(-1943511002);
            }
            // One q(false) after the if/else closes whichever keyed group was opened, either the
            // AI section or the empty one.
            columnComposer.q(false);

            ComponentsKt.Gap_8Feqmps(20.0f, columnComposer, 6);
            // The main card always shows. Its content lambda, key 526255074, is built from CardContent
            // holding state, actions and onVersionTap.
            ComponentsKt.BrandCard_uFdPcIQ(null,
                    0.0f,
                    qt1.C(526255074, new CardContent(state, actions, onVersionTap, (byte) 0),
                            columnComposer),
                    columnComposer,
                    432,
                    1);

            ComponentsKt.Gap_8Feqmps(20.0f, columnComposer, 6);
            ComponentsKt.SectionLabel_FNF3uiM("帮助", null,
                    0L, columnComposer, 6, 6);
            ComponentsKt.Gap_8Feqmps(8.0f, columnComposer, 6);
            // The help card's lambda, key 2140126219, is built from SupportRowsContent holding actions, state and
            // cloudApp.
            ComponentsKt.BrandCard_uFdPcIQ(null, 0.0f,
                    qt1.C(2140126219, new SupportRowsContent(actions, state, cloudApp), columnComposer), columnComposer, 432, 1);
            // Developer options appear once the version row has been tapped five times.
            qf.c(state.getDevOptions() && counter >= 5,
                    null,
                    null,
                    null,
                    null,
                    qt1.C(1977242244, new PairScopedContent(state, actions, (byte) 1), columnComposer), columnComposer, 0x180006);
            // The delete-account link uses the same cloud and cloudApp test as the AI section. Its
            // empty branch reuses key -1943511002.
            if (state.getCloud() && cloudApp) {
                columnComposer.W(-1935328645);

                ComponentsKt.Gap_8Feqmps(16.0f, columnComposer, 6);
                sx0 corner = new sx0(50.0f);
                // n90(v3.t) starts the modifier, and the pill shape again uses one shared 50.0f
                // corner.
                ho0 deleteAccountModifier = fs.f(new n90(v3.t), new s51(corner, corner, corner, corner));
                long mute_0d7_KjU = Brand.INSTANCE.getMute_0d7_KjU();
                // '注销账号' (delete account) is drawn in the brand mute colour. zm0.j attaches
                // actions.getOnDeleteAccount() with flag 15, and qf.O adds 12.0f and 8.0f.
                mk1.b("注销账号",
                        qf.O(zm0.j(
                                deleteAccountModifier,
                                false,
                                null,
                                actions.getOnDeleteAccount(),
                                15), 12.0f, 8.0f),
                        mute_0d7_KjU,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        ((mn1) columnComposer.j(on1.a)).k,
                        columnComposer,
                        6,
                        0,
                        131064);
            } else {
                columnComposer.W(-1943511002);
            }
            columnComposer.q(false);
            // A trailing 24f gap ends the list. It is added before the column is closed, so it
            // sits inside the list column.
            ComponentsKt.Gap_8Feqmps(24f, columnComposer, 6);

            columnComposer.q(true);
        } else {
            columnComposer.R();
        }
        // The stored lambda runs MineList again with all five original arguments, passing changed
        // | 1 through i10.P. The composer argument is cast back to xn, and the second lambda
        // argument is ignored.
        n21 restartScope = columnComposer.s();
        if (restartScope != null) {
            restartScope.d = (rawComposer, changeBits) -> {
                MineList(state, actions, cloudApp, counter, onVersionTap, (xn) rawComposer, i10.P(
                        changed | 1));
                return fo1.a;
            };
        }
    }

    private static final fo1 buildMainRowsBody(MineState state, MineActions actions, a60 onVersionTap, ml scope, xn composer, int flags) {
        // getClass() null-checks the column scope. Nothing else in the body reads it.
        scope.getClass();
        // Mask 17 is bit 0 plus bit 4. The body is skipped only when bit 4 is set and bit 0 is
        // clear. Example: flags 16 skips; flags 17 or 0 composes.
        boolean shouldCompose = (flags & 17) != 16;
        int changed = flags & 1;
        i70 composer2 = (i70) composer;
        if (composer2.O(changed, shouldCompose)) {
            // The box update row appears only when getBox().getShow() is true. Its title, subtitle
            // and update flag all come from getBox(), and tapping it calls getOnBoxUpdate().
            if (state.getBox().getShow()) {
                composer2.W(1034314290);

                // The memory vector is built only while uy.c_2 is null and is then stored back
                // into it. The same build-once pattern is used for every icon below that is read
                // from a static field.
                ob0 memoryIcon = uy.c_2;
                if (memoryIcon == null) {
                    nb0 builder =
                            new nb0("Rounded.Memory", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = zo1.a;
                    od1 fill = new od1(wk.b);
                    a90 path = new a90((byte) 1);

                    path.i(14.0f, 9.0f);
                    path.f(-4.0f);
                    path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.n(4.0f);
                    path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.f(4.0f);
                    path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.n(-4.0f);
                    path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path.b();

                    path.i(13.0f, 13.0f);
                    path.f(-2.0f);
                    path.n(-2.0f);
                    path.f(2.0f);
                    path.n(2.0f);
                    path.b();

                    path.i(21.0f, 10.0f);
                    path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path.f(-1.0f);
                    path.g(19.0f, 7.0f);
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.f(-2.0f);
                    path.g(15.0f, 4.0f);
                    path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path.k(-1.0f, 0.45f, -1.0f, 1.0f);
                    path.n(1.0f);
                    path.f(-2.0f);
                    path.g(11.0f, 4.0f);
                    path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                    path.k(-1.0f, 0.45f, -1.0f, 1.0f);
                    path.n(1.0f);
                    path.g(7.0f, 5.0f);
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.n(2.0f);
                    path.g(4.0f, 9.0f);
                    path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.k(0.45f, 1.0f, 1.0f, 1.0f);
                    path.f(1.0f);
                    path.n(2.0f);
                    path.g(4.0f, 13.0f);
                    path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.k(0.45f, 1.0f, 1.0f, 1.0f);
                    path.f(1.0f);
                    path.n(2.0f);
                    path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                    path.f(2.0f);
                    path.n(1.0f);
                    path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.k(1.0f, -0.45f, 1.0f, -1.0f);
                    path.n(-1.0f);
                    path.f(2.0f);
                    path.n(1.0f);
                    path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.k(1.0f, -0.45f, 1.0f, -1.0f);
                    path.n(-1.0f);
                    path.f(2.0f);
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.n(-2.0f);
                    path.f(1.0f);
                    path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.k(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.f(-1.0f);
                    path.n(-2.0f);
                    path.f(1.0f);
                    path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.b();

                    path.i(16.0f, 17.0f);
                    path.g(8.0f, 17.0f);
                    path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                    path.g(7.0f, 8.0f);
                    path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    path.f(8.0f);
                    path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                    path.n(8.0f);
                    path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    path.b();
                    nb0.a(builder, path.a, fill);
                    memoryIcon = builder.b();
                    uy.c_2 = memoryIcon;
                }

                // In the final mask, the set bits match the argument positions (icon counted as 0)
                // passed as null or false in each call. Here 224 is bits 5-7 because the trailing
                // text is null and two flags are false, while getCanUpdate() is supplied.
                // Elsewhere, 480 is bits 5-8, and 448 is bits 6-8 when the trailing text is
                // supplied.
                ComponentsKt.ListRow_DIANMbU(memoryIcon,
                        Brand.INSTANCE.getBlue_0d7_KjU(),
                        state.getBox().getTitle(),
                        actions.getOnBoxUpdate(),
                        state.getBox().getSub(),
                        null,
                        false,
                        false,
                        state.getBox().getCanUpdate(),
                        composer2,
                        0,
                        224);
                // Every row except the last one in its card is followed by RowDivider with 0f.
                ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            } else {
                // An empty group keyed 1028597952 keeps the group structure the same shape when
                // the row is absent. Each optional row below reuses this key for its absent case.
                composer2.W(1028597952);
            }
            composer2.q(false);
            // The sound row appears only when getBoxSound() is non-null, which keeps the
            // booleanValue() call below from meeting null.
            Boolean boxSoundEnabled = state.getBoxSound();
            s71 emptyState = wn.a;
            if (boxSoundEnabled != null) {
                composer2.W(1034525617);
                ob0 soundIcon = dz.b;

                if (soundIcon == null) {
                    nb0 builder = new nb0("AutoMirrored.Rounded.VolumeUp", 24.0f, 24.0f,
                            24.0f, 24.0f, 0L, 0, true, 96);
                    int defaultFillType = zo1.a;
                    od1 fill = new od1(wk.b);
                    a90 path = new a90((byte) 1);

                    path.i(3.0f, 10.0f);
                    path.n(4.0f);
                    path.d(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                    path.f(3.0f);
                    path.h(3.29f, 3.29f);
                    path.d(0.63f, 0.63f, 1.71f, 0.18f, 1.71f, -0.71f);
                    path.g(12.0f, 6.41f);
                    path.d(0.0f, -0.89f, -1.08f, -1.34f, -1.71f, -0.71f);
                    path.g(7.0f, 9.0f);
                    path.g(4.0f, 9.0f);
                    path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.b();

                    path.i(16.5f, 12.0f);
                    path.d(0.0f, -1.77f, -1.02f, -3.29f, -2.5f, -4.03f);
                    path.n(8.05f);
                    path.d(1.48f, -0.73f, 2.5f, -2.25f, 2.5f, -4.02f);
                    path.b();

                    path.i(14.0f, 4.45f);
                    path.n(0.2f);
                    path.d(0.0f, 0.38f, 0.25f, 0.71f, 0.6f, 0.85f);
                    path.c(17.18f, 6.53f, 19.0f, 9.06f, 19.0f, 12.0f);
                    path.k(-1.82f, 5.47f, -4.4f, 6.5f);
                    path.d(-0.36f, 0.14f, -0.6f, 0.47f, -0.6f, 0.85f);
                    path.n(0.2f);
                    path.d(0.0f, 0.63f, 0.63f, 1.07f, 1.21f, 0.85f);
                    path.c(18.6f, 19.11f, 21.0f, 15.84f, 21.0f, 12.0f);
                    path.k(-2.4f, -7.11f, -5.79f, -8.4f);
                    path.d(-0.58f, -0.23f, -1.21f, 0.22f, -1.21f, 0.85f);
                    path.b();
                    nb0.a(builder, path.a, fill);
                    soundIcon = builder.b();
                    dz.b = soundIcon;
                }

                long green_0d7_KjU = Brand.INSTANCE.getGreen_0d7_KjU();
                // Using | instead of || evaluates both f calls on every pass. The handler is
                // rebuilt when either actions or state reports a change, or when the slot is still
                // empty.
                boolean inputsChanged = composer2.f(actions) | composer2.f(state);
                Object soundAction = composer2.L();
                if (inputsChanged || soundAction == emptyState) {
                    soundAction = new PairClickCallback(actions, state, (byte) 24);
                    composer2.f0(soundAction);
                }

                // Trailing text: '开' (on) or '关' (off). The title '盒子提示音' means box alert sound.
                String soundText = state.getBoxSound().booleanValue() ?
                        "开" : "关";
                ComponentsKt.ListRow_DIANMbU(soundIcon,
                        green_0d7_KjU,
                        "盒子提示音",
                        (a60) soundAction,
                        "要你处理、手机连上时响一声",
                        soundText,
                        false,
                        false,
                        false,
                        composer2,
                        0x6180,
                        448);
                ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            } else {
                composer2.W(1028597952);
            }
            composer2.q(false);
            // '暂停看屏幕' (pause screen viewing) appears only while getCapturing() is true. Its
            // subtitle says the AI can neither see nor tap until 开始 (start) is pressed on the home
            // page.
            if (state.getCapturing()) {
                composer2.W(1034790016);

                ob0 stopIcon = kz.n();
                long violet_0d7_KjU = Brand.INSTANCE.getViolet_0d7_KjU();
                ComponentsKt.ListRow_DIANMbU(stopIcon,
                        violet_0d7_KjU,
                        "暂停看屏幕",
                        actions.getOnStop(),
                        "AI 先看不到也点不了，回首页点「开始」恢复",
                        null,
                        false,
                        false,
                        false,
                        composer2,
                        0x6180,
                        480);
                ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            } else {
                composer2.W(1028597952);
            }
            composer2.q(false);
            // The replace-box row appears only when getBoxBonded() is true. Here q(false) is
            // called inside each branch rather than after the if/else, which closes the group the
            // same way.
            if (state.getBoxBonded()) {
                composer2.W(1034978186);

                ob0 swapIcon = kz.d;
                if (swapIcon == null) {
                    nb0 builder =
                            new nb0("Rounded.SwapHoriz", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int defaultFillType = zo1.a;
                    od1 fill = new od1(wk.b);
                    a90 path = new a90((byte) 1);

                    path.i(6.14f, 11.86f);
                    path.h(-2.78f, 2.79f);
                    path.d(-0.19f, 0.2f, -0.19f, 0.51f, 0.0f, 0.71f);
                    path.h(2.78f, 2.79f);
                    path.d(0.31f, 0.32f, 0.85f, 0.09f, 0.85f, -0.35f);
                    path.g(6.99f, 16.0f);
                    path.g(13.0f, 16.0f);
                    path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                    path.k(-0.45f, -1.0f, -1.0f, -1.0f);
                    path.g(6.99f, 14.0f);
                    path.n(-1.79f);
                    path.d(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                    path.b();

                    path.i(20.65f, 8.65f);
                    path.h(-2.78f, -2.79f);
                    path.d(-0.31f, -0.32f, -0.85f, -0.09f, -0.85f, 0.35f);
                    path.g(17.02f, 8.0f);
                    path.g(11.0f, 8.0f);
                    path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                    path.k(0.45f, 1.0f, 1.0f, 1.0f);
                    path.f(6.01f);
                    path.n(1.79f);
                    path.d(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f);
                    path.h(2.78f, -2.79f);
                    path.d(0.2f, -0.19f, 0.2f, -0.51f, 0.01f, -0.7f);
                    path.b();
                    nb0.a(builder, path.a, fill);
                    swapIcon = builder.b();
                    kz.d = swapIcon;
                }

                ComponentsKt.ListRow_DIANMbU(swapIcon,
                        Brand.INSTANCE.getTeal_0d7_KjU(),
                        "更换盒子",
                        actions.getOnReplaceBox(),
                        "换新盒子、盒子坏了时用",
                        null,
                        false,
                        false,
                        false,
                        composer2,
                        0x6180,
                        480);
                ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
                composer2.q(false);
            } else {
                composer2.W(1028597952);
                composer2.q(false);
            }
            // From here to the end of the body, every row is unconditional: background running,
            // notifications, message-notification access, background popup and update check.
            ob0 runningIcon = qt1.n();
            long green_0d7_KjU = Brand.INSTANCE.getGreen_0d7_KjU();
            // '后台运行' (run in background), with a subtitle about keeping the system from closing
            // the app, calls getOnBattery().
            ComponentsKt.ListRow_DIANMbU(runningIcon,
                    green_0d7_KjU,
                    "后台运行",
                    actions.getOnBattery(),
                    "防止系统把 App 关掉",
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    0x6180,
                    480);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            ob0 notificationIcon = kz.b;

            if (notificationIcon == null) {
                nb0 builder = new nb0("Rounded.NotificationsActive", 24.0f, 24.0f, 24.0f,
                        24.0f, 0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);
                path.i(18.0f, 16.0f);
                path.n(-5.0f);
                path.d(0.0f, -3.07f, -1.64f, -5.64f, -4.5f, -6.32f);
                path.g(13.5f, 4.0f);
                path.d(0.0f, -0.83f, -0.68f, -1.5f, -1.51f, -1.5f);
                path.j(10.5f, 3.17f, 10.5f, 4.0f);
                path.n(0.68f);
                path.c(7.63f, 5.36f, 6.0f, 7.92f, 6.0f, 11.0f);
                path.n(5.0f);
                path.h(-1.3f, 1.29f);
                path.d(-0.63f, 0.63f, -0.19f, 1.71f, 0.7f, 1.71f);
                path.f(13.17f);
                path.d(0.89f, 0.0f, 1.34f, -1.08f, 0.71f, -1.71f);
                path.g(18.0f, 16.0f);
                path.b();

                path.i(11.99f, 22.0f);
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.f(-4.0f);
                path.d(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                path.b();

                path.i(6.77f, 4.73f);
                path.d(0.42f, -0.38f, 0.43f, -1.03f, 0.03f, -1.43f);
                path.d(-0.38f, -0.38f, -1.0f, -0.39f, -1.39f, -0.02f);
                path.c(3.7f, 4.84f, 2.52f, 6.96f, 2.14f, 9.34f);
                path.d(-0.09f, 0.61f, 0.38f, 1.16f, 1.0f, 1.16f);
                path.d(0.48f, 0.0f, 0.9f, -0.35f, 0.98f, -0.83f);
                path.d(0.3f, -1.94f, 1.26f, -3.67f, 2.65f, -4.94f);
                path.b();

                path.i(18.6f, 3.28f);
                path.d(-0.4f, -0.37f, -1.02f, -0.36f, -1.4f, 0.02f);
                path.d(-0.4f, 0.4f, -0.38f, 1.04f, 0.03f, 1.42f);
                path.d(1.38f, 1.27f, 2.35f, 3.0f, 2.65f, 4.94f);
                path.d(0.07f, 0.48f, 0.49f, 0.83f, 0.98f, 0.83f);
                path.d(0.61f, 0.0f, 1.09f, -0.55f, 0.99f, -1.16f);
                path.d(-0.38f, -2.37f, -1.55f, -4.48f, -3.25f, -6.05f);
                path.b();
                nb0.a(builder, path.a, fill);
                notificationIcon = builder.b();
                kz.b = notificationIcon;
            }

            // '通知' (notifications) calls getOnNotification(). Its subtitle says task progress is
            // shown in the notification bar.
            ComponentsKt.ListRow_DIANMbU(notificationIcon,
                    Brand.INSTANCE.getAmber_0d7_KjU(),
                    "通知",
                    actions.getOnNotification(),
                    "「让 AI 帮你做」的进度显示在通知栏",
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    0x6180,
                    480);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            ob0 readNotificationsIcon = c00.f;

            if (readNotificationsIcon == null) {
                nb0 builder = new nb0("Rounded.MarkChatUnread", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);

                path.i(22.0f, 6.98f);
                path.m(16.0f);
                path.d(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                path.e(6.0f);
                path.h(-4.0f, 4.0f);
                path.m(4.0f);
                path.d(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                path.f(10.1f);
                path.c(14.04f, 2.32f, 14.0f, 2.66f, 14.0f, 3.0f);
                path.d(0.0f, 2.76f, 2.24f, 5.0f, 5.0f, 5.0f);
                path.c(20.13f, 8.0f, 21.16f, 7.61f, 22.0f, 6.98f);
                path.b();

                path.i(16.0f, 3.0f);
                path.d(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                path.k(3.0f, -1.34f, 3.0f, -3.0f);
                path.k(-1.34f, -3.0f, -3.0f, -3.0f);
                path.j(16.0f, 1.34f, 16.0f, 3.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                readNotificationsIcon = builder.b();
                c00.f = readNotificationsIcon;
            }

            // Trailing text follows getNotifyOn(): '已开' (on) or '未开' (off). The subtitle says only
            // messages from customer-service platforms are read.
            ComponentsKt.ListRow_DIANMbU(readNotificationsIcon,
                    Brand.INSTANCE.getTeal_0d7_KjU(),
                    "读私信通知",
                    actions.getOnNotifyAccess(),
                    "AI 客服靠它知道谁发来了消息，只读微信、小红书等客服平台",
                    state.getNotifyOn() ? "已开" : "未开", false, false, false,
                    composer2, 0x6180, 448);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            // The popup row takes its icon from c00.x() rather than a cached field. Its subtitle
            // is about restoring screen recording after the system stops it.
            ComponentsKt.ListRow_DIANMbU(c00.x(),
                    Brand.INSTANCE.getViolet_0d7_KjU(),
                    "后台弹出",
                    actions.getOnPopup(),
                    "录屏被系统停掉后自动恢复（小米：其他权限）",
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    0x6180,
                    480);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);

            ob0 systemUpdateIcon = x00.b;
            if (systemUpdateIcon == null) {
                nb0 builder = new nb0("Rounded.SystemUpdate", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);

                path.i(17.0f, 1.01f);
                path.g(7.0f, 1.0f);
                path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.n(18.0f);
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.f(10.0f);
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.g(19.0f, 3.0f);
                path.d(0.0f, -1.1f, -0.9f, -1.99f, -2.0f, -1.99f);
                path.b();

                path.i(17.0f, 19.0f);
                path.g(7.0f, 19.0f);
                path.g(7.0f, 5.0f);
                path.f(10.0f);
                path.n(14.0f);
                path.b();

                path.i(14.79f, 13.0f);
                path.g(13.0f, 13.0f);
                path.g(13.0f, 9.0f);
                path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.k(-1.0f, 0.45f, -1.0f, 1.0f);
                path.n(4.0f);
                path.g(9.21f, 13.0f);
                path.d(-0.45f, 0.0f, -0.67f, 0.54f, -0.35f, 0.85f);
                path.h(2.79f, 2.79f);
                path.d(0.2f, 0.2f, 0.51f, 0.2f, 0.71f, 0.0f);
                path.h(2.79f, -2.79f);
                path.d(0.31f, -0.31f, 0.09f, -0.85f, -0.36f, -0.85f);
                path.b();
                nb0.a(builder, path.a, fill);
                systemUpdateIcon = builder.b();
                x00.b = systemUpdateIcon;
            }

            long pink_0d7_KjU = Brand.INSTANCE.getPink_0d7_KjU();
            // The update handler holds onVersionTap and actions. It is rebuilt when either reports
            // a change or when the slot is empty.
            boolean updateInputsChanged = composer2.f(onVersionTap) | composer2.f(actions);
            Object updateAction = composer2.L();
            if (updateInputsChanged || updateAction == emptyState) {
                updateAction = new PairClickCallback(onVersionTap, actions, (byte) 23);
                composer2.f0(updateAction);
            }

            // '检查更新' (check for updates) shows the '版本 ' label joined with getVersion() as
            // trailing text, and has no subtitle.
            ComponentsKt.ListRow_DIANMbU(systemUpdateIcon, pink_0d7_KjU, "检查更新", (a60) updateAction,
                    null, o3.m("版本 ", state.getVersion()), false, false, false, composer2,
                    384,
                    464);
        } else {
            composer2.R();
        }

        return fo1.a;
    }

    private static final fo1 checkForUpdateAction(a60 onVersionTap, MineActions actions) {
        // onVersionTap is invoked before the update check starts, so every call reaches both
        // callbacks, in that order.
        onVersionTap.invoke();
        actions.getOnCheckUpdate().invoke();
        return fo1.a;
    }

    private static final fo1 toggleBoxSoundAction(MineActions actions, MineState state) {
        // true ^ b flips the unboxed value: true sends false and false sends true. Unboxing a null
        // getBoxSound() throws NullPointerException.
        actions.getOnBoxSound().invoke(true ^ state.getBoxSound());
        return fo1.a;
    }

    private static final fo1 buildSupportRowsBody(MineActions actions, MineState state, boolean cloudApp, ml scope, xn composer, int flags) {
        // Same bit-0 and bit-4 skip test as the main rows. The scope is only null-checked.
        scope.getClass();
        boolean shouldCompose = (flags & 17) != 16;
        int changed = flags & 1;
        i70 composer2 = (i70) composer;
        if (composer2.O(changed, shouldCompose)) {
            // The help vector is cached in c00.a. It is created with true in its eighth position,
            // as the volume icon is.
            ob0 helpIcon = c00.a;
            if (helpIcon == null) {
                nb0 builder =
                        new nb0("AutoMirrored.Rounded.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f,
                                0L, 0, true, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = o3.h(12.0f, 2.0f);

                path.c(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.k(4.48f, 10.0f, 10.0f, 10.0f);
                path.k(10.0f, -4.48f, 10.0f, -10.0f);
                path.j(17.52f, 2.0f, 12.0f, 2.0f);
                path.b();

                path.i(12.0f, 20.0f);
                path.d(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
                path.k(3.59f, -8.0f, 8.0f, -8.0f);
                path.k(8.0f, 3.59f, 8.0f, 8.0f);
                path.k(-3.59f, 8.0f, -8.0f, 8.0f);
                path.b();

                path.i(11.0f, 16.0f);
                path.f(2.0f);
                path.n(2.0f);
                path.f(-2.0f);
                path.b();

                path.i(12.61f, 6.04f);
                path.d(-2.06f, -0.3f, -3.88f, 0.97f, -4.43f, 2.79f);
                path.d(-0.18f, 0.58f, 0.26f, 1.17f, 0.87f, 1.17f);
                path.f(0.2f);
                path.d(0.41f, 0.0f, 0.74f, -0.29f, 0.88f, -0.67f);
                path.d(0.32f, -0.89f, 1.27f, -1.5f, 2.3f, -1.28f);
                path.d(0.95f, 0.2f, 1.65f, 1.13f, 1.57f, 2.1f);
                path.d(-0.1f, 1.34f, -1.62f, 1.63f, -2.45f, 2.88f);
                path.d(0.0f, 0.01f, -0.01f, 0.01f, -0.01f, 0.02f);
                path.d(-0.01f, 0.02f, -0.02f, 0.03f, -0.03f, 0.05f);
                path.d(-0.09f, 0.15f, -0.18f, 0.32f, -0.25f, 0.5f);
                path.d(-0.01f, 0.03f, -0.03f, 0.05f, -0.04f, 0.08f);
                path.d(-0.01f, 0.02f, -0.01f, 0.04f, -0.02f, 0.07f);
                path.d(-0.12f, 0.34f, -0.2f, 0.75f, -0.2f, 1.25f);
                path.f(2.0f);
                path.d(0.0f, -0.42f, 0.11f, -0.77f, 0.28f, -1.07f);
                path.d(0.02f, -0.03f, 0.03f, -0.06f, 0.05f, -0.09f);
                path.d(0.08f, -0.14f, 0.18f, -0.27f, 0.28f, -0.39f);
                path.d(0.01f, -0.01f, 0.02f, -0.03f, 0.03f, -0.04f);
                path.d(0.1f, -0.12f, 0.21f, -0.23f, 0.33f, -0.34f);
                path.d(0.96f, -0.91f, 2.26f, -1.65f, 1.99f, -3.56f);
                path.d(-0.24f, -1.74f, -1.61f, -3.21f, -3.35f, -3.47f);
                path.b();
                nb0.a(builder, path.a, fill);
                helpIcon = builder.b();
                c00.a = helpIcon;
            }

            long teal_0d7_KjU = Brand.INSTANCE.getTeal_0d7_KjU();
            // '常见问题' (FAQ) always shows and calls getOnHelp(). 496 matches its null subtitle, null
            // trailing text and three false flags.
            ComponentsKt.ListRow_DIANMbU(helpIcon,
                    teal_0d7_KjU,
                    "常见问题",
                    actions.getOnHelp(),
                    null,
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    384,
                    496);

            // The feedback row needs both cloud mode and cloudApp. The divider before it sits
            // inside the branch, so hiding the row leaves no doubled divider; the divider after
            // the if/else is always drawn.
            if (state.getCloud() && cloudApp) {
                composer2.W(2005781087);
                ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
                ob0 feedbackIcon = uy.a;
                if (feedbackIcon == null) {
                    nb0 builder = new nb0("Rounded.Feedback", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                            false, 96);
                    int defaultFillType = zo1.a;
                    od1 fill = new od1(wk.b);
                    a90 path = new a90((byte) 1);

                    path.i(20.0f, 2.0f);
                    path.g(4.01f, 2.0f);
                    path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                    path.n(18.0f);
                    path.g(6.0f, 18.0f);
                    path.f(14.0f);
                    path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                    path.g(22.0f, 4.0f);
                    path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                    path.b();

                    path.i(13.0f, 14.0f);
                    path.f(-2.0f);
                    path.n(-2.0f);
                    path.f(2.0f);
                    path.n(2.0f);
                    path.b();

                    path.i(13.0f, 9.0f);
                    path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                    path.k(-1.0f, -0.45f, -1.0f, -1.0f);
                    path.g(11.0f, 7.0f);
                    path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                    path.k(1.0f, 0.45f, 1.0f, 1.0f);
                    path.n(2.0f);
                    path.b();
                    nb0.a(builder, path.a, fill);
                    feedbackIcon = builder.b();
                    uy.a = feedbackIcon;
                }

                long signal_0d7_KjU = Brand.INSTANCE.getSignal_0d7_KjU();
                // '问题反馈' (feedback) calls getOnFeedback(). Its subtitle says error logs are
                // attached.
                ComponentsKt.ListRow_DIANMbU(feedbackIcon,
                        signal_0d7_KjU,
                        "问题反馈",
                        actions.getOnFeedback(),
                        "会带上错误日志，方便客服排查",
                        null,
                        false,
                        false,
                        false,
                        composer2,
                        0x6180,
                        480);
                composer2.q(false);
            } else {
                composer2.W(1998265943);
                composer2.q(false);
            }
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);

            ob0 phoneIcon = u5.Z;
            if (phoneIcon == null) {
                nb0 builder = new nb0("Rounded.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L,
                        0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);

                path.i(19.23f, 15.26f);
                path.h(-2.54f, -0.29f);
                path.d(-0.61f, -0.07f, -1.21f, 0.14f, -1.64f, 0.57f);
                path.h(-1.84f, 1.84f);
                path.d(-2.83f, -1.44f, -5.15f, -3.75f, -6.59f, -6.59f);
                path.h(1.85f, -1.85f);
                path.d(0.43f, -0.43f, 0.64f, -1.03f, 0.57f, -1.64f);
                path.h(-0.29f, -2.52f);
                path.d(-0.12f, -1.01f, -0.97f, -1.77f, -1.99f, -1.77f);
                path.e(5.03f);
                path.d(-1.13f, 0.0f, -2.07f, 0.94f, -2.0f, 2.07f);
                path.d(0.53f, 8.54f, 7.36f, 15.36f, 15.89f, 15.89f);
                path.d(1.13f, 0.07f, 2.07f, -0.87f, 2.07f, -2.0f);
                path.n(-1.73f);
                path.d(0.01f, -1.01f, -0.75f, -1.86f, -1.76f, -1.98f);
                path.b();
                nb0.a(builder, path.a, fill);
                phoneIcon = builder.b();
                u5.Z = phoneIcon;
            }

            long green_0d7_KjU = Brand.INSTANCE.getGreen_0d7_KjU();
            // '联系客服' (contact support) shows getSupportPhone() as trailing text and calls
            // getOnCallSupport().
            ComponentsKt.ListRow_DIANMbU(phoneIcon,
                    green_0d7_KjU,
                    "联系客服",
                    actions.getOnCallSupport(),
                    null,
                    state.getSupportPhone(),
                    false,
                    false,
                    false,
                    composer2,
                    384,
                    464);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);

            ob0 documentIcon = qt1.y;
            if (documentIcon == null) {
                nb0 builder = new nb0("Rounded.Description", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = o3.h(14.59f, 2.59f);

                path.d(-0.38f, -0.38f, -0.89f, -0.59f, -1.42f, -0.59f);
                path.g(6.0f, 2.0f);
                path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.n(16.0f);
                path.d(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                path.g(18.0f, 22.0f);
                path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.g(20.0f, 8.83f);
                path.d(0.0f, -0.53f, -0.21f, -1.04f, -0.59f, -1.41f);
                path.h(-4.82f, -4.83f);
                path.b();

                path.i(15.0f, 18.0f);
                path.g(9.0f, 18.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.k(0.45f, -1.0f, 1.0f, -1.0f);
                path.f(6.0f);
                path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.k(-0.45f, 1.0f, -1.0f, 1.0f);
                path.b();

                path.i(15.0f, 14.0f);
                path.g(9.0f, 14.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.k(0.45f, -1.0f, 1.0f, -1.0f);
                path.f(6.0f);
                path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.k(-0.45f, 1.0f, -1.0f, 1.0f);
                path.b();

                path.i(13.0f, 8.0f);
                path.g(13.0f, 3.5f);
                path.g(18.5f, 9.0f);
                path.g(14.0f, 9.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                documentIcon = builder.b();
                qt1.y = documentIcon;
            }

            long blue_0d7_KjU = Brand.INSTANCE.getBlue_0d7_KjU();
            // The terms row, and the privacy row below, pass true in the eighth position, unlike
            // the other rows. That is why their masks are 368 and 12583296 rather than 480 and
            // 0x6180.
            ComponentsKt.ListRow_DIANMbU(documentIcon,
                    blue_0d7_KjU,
                    "用户协议",
                    actions.getOnTerms(),
                    null,
                    null,
                    false,
                    true,
                    false,
                    composer2,
                    12583296,
                    368);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);

            ob0 privacyTipIcon = ky.e;
            if (privacyTipIcon == null) {
                nb0 builder = new nb0("Rounded.PrivacyTip", 24.0f, 24.0f, 24.0f, 24.0f,
                        0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = o3.h(4.19f, 4.47f);

                path.c(3.47f, 4.79f, 3.0f, 5.51f, 3.0f, 6.3f);
                path.m(11.0f);
                path.d(0.0f, 5.55f, 3.84f, 10.74f, 9.0f, 12.0f);
                path.d(5.16f, -1.26f, 9.0f, -6.45f, 9.0f, -12.0f);
                path.m(6.3f);
                path.d(0.0f, -0.79f, -0.47f, -1.51f, -1.19f, -1.83f);
                path.h(-7.0f, -3.11f);
                path.d(-0.52f, -0.23f, -1.11f, -0.23f, -1.62f, 0.0f);
                path.g(4.19f, 4.47f);
                path.b();

                path.i(12.0f, 7.0f);
                path.g(12.0f, 7.0f);
                path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.n(0.0f);
                path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.f(0.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.n(0.0f);
                path.c(11.0f, 7.45f, 11.45f, 7.0f, 12.0f, 7.0f);
                path.b();

                path.i(12.0f, 11.0f);
                path.g(12.0f, 11.0f);
                path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.n(4.0f);
                path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.f(0.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.n(-4.0f);
                path.c(11.0f, 11.45f, 11.45f, 11.0f, 12.0f, 11.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                privacyTipIcon = builder.b();
                ky.e = privacyTipIcon;
            }

            long violet_0d7_KjU = Brand.INSTANCE.getViolet_0d7_KjU();
            ComponentsKt.ListRow_DIANMbU(privacyTipIcon,
                    violet_0d7_KjU,
                    "隐私政策",
                    actions.getOnPrivacy(),
                    null,
                    null,
                    false,
                    true,
                    false,
                    composer2,
                    12583296,
                    368);
        } else {
            composer2.R();
        }
        return fo1.a;
    }

    private static final fo1 showServerSettingsBody(MineState state, MineActions actions, pb scope, xn composer, int flags) {
        scope.getClass();
        // Passes changed 0, so DevOptions checks serverUrl and onSave itself. The scope is only
        // null-checked.
        DevOptions(state.getServerUrl(),
                actions.getOnSaveServer(),
                composer,
                0);
        return fo1.a;
    }

    private static final fo1 buildAiToolsRowsBody(MineActions actions, ml scope, xn composer, int flags) {
        scope.getClass();
        // Same bit-0 and bit-4 skip test as the other row bodies.
        boolean shouldCompose = (flags & 17) != 16;
        int changed = flags & 1;
        i70 composer2 = (i70) composer;
        if (composer2.O(changed, shouldCompose)) {
            ob0 copyIcon = fs.v;

            if (copyIcon == null) {
                nb0 builder =
                        new nb0("Rounded.ContentCopy", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);

                path.i(15.0f, 20.0f);
                path.e(5.0f);
                path.m(7.0f);
                path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                path.f(0.0f);
                path.c(3.45f, 6.0f, 3.0f, 6.45f, 3.0f, 7.0f);
                path.n(13.0f);
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.f(10.0f);
                path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.n(0.0f);
                path.c(16.0f, 20.45f, 15.55f, 20.0f, 15.0f, 20.0f);
                path.b();

                path.i(20.0f, 16.0f);
                path.m(4.0f);
                path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.e(9.0f);
                path.c(7.9f, 2.0f, 7.0f, 2.9f, 7.0f, 4.0f);
                path.n(12.0f);
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.f(9.0f);
                path.c(19.1f, 18.0f, 20.0f, 17.1f, 20.0f, 16.0f);
                path.b();

                path.i(18.0f, 16.0f);
                path.e(9.0f);
                path.m(4.0f);
                path.f(9.0f);
                path.m(16.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                copyIcon = builder.b();
                fs.v = copyIcon;
            }

            long signal_0d7_KjU = Brand.INSTANCE.getSignal_0d7_KjU();
            // '复制给电脑上的 AI' (copy to the AI on the computer) calls getOnCopy(). These rows pass
            // 24960 instead of 0x6180 as their first flag.
            ComponentsKt.ListRow_DIANMbU(copyIcon,
                    signal_0d7_KjU,
                    "复制给电脑上的 AI",
                    actions.getOnCopy(),
                    "发给 Claude Code、Cursor 等",
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    24960,
                    480);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);

            ob0 keyIcon = kz.a;

            if (keyIcon == null) {
                nb0 builder = new nb0("Rounded.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                        false, 96);
                int defaultFillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = new a90((byte) 1);

                path.i(20.59f, 10.0f);
                path.f(-7.94f);
                path.c(11.7f, 7.31f, 8.89f, 5.5f, 5.77f, 6.12f);
                path.d(-2.29f, 0.46f, -4.15f, 2.3f, -4.63f, 4.58f);
                path.c(0.32f, 14.58f, 3.26f, 18.0f, 7.0f, 18.0f);
                path.d(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f);
                path.e(13.0f);
                path.h(1.29f, 1.29f);
                path.d(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f);
                path.g(17.0f, 14.0f);
                path.h(1.29f, 1.29f);
                path.d(0.39f, 0.39f, 1.03f, 0.39f, 1.42f, 0.0f);
                path.h(2.59f, -2.61f);
                path.d(0.39f, -0.39f, 0.39f, -1.03f, -0.01f, -1.42f);
                path.h(-0.99f, -0.97f);
                path.c(21.1f, 10.1f, 20.85f, 10.0f, 20.59f, 10.0f);
                path.b();

                path.i(7.0f, 15.0f);
                path.d(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f);
                path.d(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f);
                path.k(3.0f, 1.35f, 3.0f, 3.0f);
                path.c(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f);
                path.b();
                nb0.a(builder, path.a, fill);
                keyIcon = builder.b();
                kz.a = keyIcon;
            }

            long amber_0d7_KjU = Brand.INSTANCE.getAmber_0d7_KjU();
            // '换一把钥匙' (get a new key) calls getOnRotateKey(). Its subtitle says it is for a key
            // sent to the wrong person, and that the old key stops working at once.
            ComponentsKt.ListRow_DIANMbU(keyIcon,
                    amber_0d7_KjU,
                    "换一把钥匙",
                    actions.getOnRotateKey(),
                    "钥匙发错人时用，旧钥匙立刻失效",
                    null,
                    false,
                    false,
                    false,
                    composer2,
                    24960,
                    480);
            ComponentsKt.RowDivider_kHDZbjc(0f, composer2, 0, 1);
            long blue_0d7_KjU = Brand.INSTANCE.getBlue_0d7_KjU();
            // '图文教程' (illustrated tutorial) uses an icon from wy.n(). Like the terms row, it
            // passes true in the eighth position.
            ComponentsKt.ListRow_DIANMbU(wy.n(),
                    blue_0d7_KjU,
                    "图文教程",
                    actions.getOnTutorial(),
                    null,
                    null,
                    false,
                    true,
                    false,
                    composer2,
                    12583296,
                    368);
        } else {
            composer2.R();
        }
        return fo1.a;
    }

    public static final void MineScreen(MineState state, MineActions actions, xn composer, int changed) {
        // getClass() throws NullPointerException on a null state or actions before anything is
        // composed.
        state.getClass();
        actions.getClass();
        i70 screenComposer = (i70) composer;
        screenComposer.X(1540320085);
        int dirty;
        // Two slots: state (mask 6, markers 4 or 2) and actions (mask 48, markers 32 or 16). The
        // skip test with 19 works as in AccountHeader.
        if ((changed & 6) == 0) {
            dirty = (screenComposer.f(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= screenComposer.f(actions) ? 32 : 16;
        }
        // Starts false and is set only inside the composing branch. It is read only there, as
        // MineList's cloudApp argument.
        boolean loggedIn = false;
        if (screenComposer.O(dirty & 1, (dirty & 19) != 18)) {
            Object rememberedTaps = screenComposer.L();
            s71 empty = wn.a;
            if (rememberedTaps == empty) {
                // mw0(0) starts the tap count at zero. It is kept in this slot, so it survives
                // later passes of the screen.
                rememberedTaps = new mw0(0);
                screenComposer.f0(rememberedTaps);
            }
            rp0 tapCount = (rp0) rememberedTaps;
            if (state.getName() != null) {
                loggedIn = true;
            }
            // we0.b receives false and getOnBack(). The same onBack also goes to the top bar
            // below.
            we0.b(false, actions.getOnBack(), screenComposer, 0);
            // The screen background uses the brand paper colour, then qt1.F and qt1.w are applied,
            // giving the outer column's modifier.
            ho0 screenModifier = qt1.w(qt1.F(zm0.e(fc1.b, Brand.INSTANCE.getPaper_0d7_KjU(), xe0.p)));
            ll screenPolicy = jl.a(xe0.f, v3.s, screenComposer, 0);
            int hashCode = Long.hashCode(screenComposer.S);
            ux0 locals = screenComposer.l();
            ho0 screenContent = xe0.w(screenComposer, screenModifier);
            qn.c_2.getClass();
            screenComposer.Y();
            if (screenComposer.R) {
                screenComposer.k(sh0.W);
            } else {
                screenComposer.i0();
            }
            x00.C(screenComposer, v3.C, screenPolicy);
            x00.C(screenComposer, v3.B, locals);
            x00.C(screenComposer, v3.D, hashCode);
            x00.y(screenComposer);
            x00.C(screenComposer, v3.A, screenContent);
            // '我的' is the bar title. Flag 6 is passed with it.
            HelpScreenKt.TopBar("我的", actions.getOnBack(), screenComposer, 6);
            // The count is read during composition and passed down as counter. MineList compares
            // it against 5.
            int taps = readTapCount(tapCount);
            Object onVersionTap = screenComposer.L();
            // The tap handler is created once from tapCount and never rebuilt, because tapCount is
            // fixed per slot.
            if (onVersionTap == empty) {
                onVersionTap = new IntStateCallback(tapCount, (byte) 23);
                screenComposer.f0(onVersionTap);
            }
            // Example: dirty 0x24 (state 4, actions 0x20) forwards 0x4 | 0x6000 | 0x20 = 0x6024.
            // The state and actions markers carry over, the onVersionTap slot is pre-marked, and
            // cloudApp and counter are left for MineList to check.
            MineList(state, actions, loggedIn, taps, (a60) onVersionTap, screenComposer,
                    dirty & 14 | 0x6000 | dirty & 0x70);
            screenComposer.q(true);
        } else {
            screenComposer.R();
        }
        // Stores a PairRestarter tagged 12 carrying changed, state and actions, so the screen can be
        // composed again.
        n21 restartScope = screenComposer.s();
        if (restartScope != null) {
            restartScope.d = new PairRestarter((byte) 12, changed, state, actions);
        }
    }

    private static final int readTapCount(rp0 tapCount) {
        // Reads the count through the mw0 cast, since tapCount is typed as rp0.
        return ((mw0) tapCount).g();
    }

    /**
     * Writes value into the same mw0 that MineScreen remembers.
     */
    private static final void writeTapCount(rp0 tapCount, int value) {
        ((mw0) tapCount).h(value);
    }

    private static final fo1 incrementTapCountBody(rp0 tapCount) {
        // Read, add one, write back. Example: 4 becomes 5, which, together with getDevOptions(),
        // opens the developer options in MineList.
        writeTapCount(tapCount, readTapCount(tapCount) + 1);
        return fo1.a;
    }

    private static final fo1 restartMineScreenBody(MineState state, MineActions actions, int changed, xn composer,
            int flags) {
        // Runs MineScreen again with its original state and actions and changed | 1 through i10.P.
        // flags is not read.
        MineScreen(state, actions, composer, i10.P(changed | 1));
        return fo1.a;
    }

    // Entry points used by the compiled lambda classes.

    public static fo1 aiToolsRows(MineActions actions, ml scope, xn composer, int flags) {
        // Each public wrapper passes its arguments on unchanged to the private method of the same
        // role and returns its result. The wrappers add no logic.
        return buildAiToolsRowsBody(actions, scope, composer, flags);
    }

    public static fo1 serverDraftChanged(lq0 serverDraft, String it) {
        return onServerDraftChanged(serverDraft, it);
    }

    public static fo1 toggleBoxSound(MineActions actions, MineState state) {
        return toggleBoxSoundAction(actions, state);
    }

    public static fo1 supportRows(MineActions actions, MineState state, boolean cloudApp, ml scope, xn composer,
            int flags) {
        return buildSupportRowsBody(actions, state, cloudApp, scope, composer, flags);
    }

    public static fo1 restartDevOptions(String serverUrl, l60 onSave, int changed, xn composer, int flags) {
        return restartDevOptionsBody(serverUrl, onSave, changed, composer, flags);
    }

    public static fo1 checkUpdate(a60 onVersionTap, MineActions actions) {
        return checkForUpdateAction(onVersionTap, actions);
    }

    public static fo1 incrementTapCount(rp0 tapCount) {
        // Gives public access to the tap-count increment.
        return incrementTapCountBody(tapCount);
    }

    public static fo1 restartMineScreen(MineState state, MineActions actions, int changed, xn composer, int flags) {
        return restartMineScreenBody(state, actions, changed, composer, flags);
    }

    public static fo1 serverSettings(MineState state, MineActions actions, pb scope, xn composer, int flags) {
        return showServerSettingsBody(state, actions, scope, composer, flags);
    }

    public static fo1 restartAccountHeader(MineState state, a60 onLogout, int changed, xn composer, int flags) {
        return restartAccountHeaderBody(state, onLogout, changed, composer, flags);
    }

    public static fo1 submitServerUrl(l60 onSave, lq0 serverDraft) {
        // Gives public access to the save action, which reads the draft at call time.
        return submitServerUrlBody(onSave, serverDraft);
    }

    public static fo1 mainRows(MineState state, MineActions actions, a60 onVersionTap, ml scope, xn composer,
            int flags) {
        return buildMainRowsBody(state, actions, onVersionTap, scope, composer, flags);
    }

}
