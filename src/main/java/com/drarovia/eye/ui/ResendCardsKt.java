/*
 * Builds the UI for posts that failed to send and must be resent by hand: a tappable hint with the
 * count, a full screen listing the pending cards, and a panel for each card. ResendScreen iterates
 * the cards and calls ResendCard for each one. ResendCard wraps cardContent and adds a dismiss
 * dialog while its remembered expanded flag is true. cardContent uses CopyRow for the title and
 * body. User choices leave this code only through the ResendActions callbacks onOpen, onDismiss
 * and onShowList, with the card key, the app package or a boolean as argument. Every composable
 * computes $dirty bits, then either composes or calls R(), then stores a restart lambda on the
 * scope returned by s().
 */
package com.drarovia.eye.ui;

import com.drarovia.eye.ResendStore;

import java.util.Iterator;
import java.util.List;

import unnamed.a60;
import unnamed.a61;
import unnamed.b61;
import unnamed.bd;
import unnamed.bn;
import unnamed.TripleRestarter;
import unnamed.ResendListCallback;
import unnamed.c61;
import unnamed.TripleCallback;
import unnamed.ResendCardCallback;
import unnamed.dl1;
import unnamed.PairRestarter;
import unnamed.ea;
import unnamed.eo0;
import unnamed.ey;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.fs;
import unnamed.gc;
import unnamed.StateDialogSlot;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i70;
import unnamed.ExpandedStateCallback;
import unnamed.jl;
import unnamed.CardDialogSlot;
import unnamed.kk;
import unnamed.ll;
import unnamed.lo;
import unnamed.lq0;
import unnamed.mk1;
import unnamed.ml;
import unnamed.mn1;
import unnamed.n21;
import unnamed.n4;
import unnamed.no;
import unnamed.o3;
import unnamed.on1;
import unnamed.p50;
import unnamed.q60;
import unnamed.qf;
import unnamed.qn;
import unnamed.qt1;
import unnamed.s71;
import unnamed.sh0;
import unnamed.t51;
import unnamed.SingleScopedContent;
import unnamed.ux0;
import unnamed.v3;
import unnamed.we0;
import unnamed.wn;
import unnamed.x00;
import unnamed.xe;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.xn;
import unnamed.ye;
import unnamed.zm0;
import unnamed.CardContent;

/**
 * Has static functions only and no fields, so all UI state lives in the lq0 objects that are
 * remembered and passed between these methods.
 */
public final class ResendCardsKt {

    /**
     * Shows a label and its value in a box painted with the paper2 color, with a copy button on
     * the right whose text is 复制 or 已复制. key never appears on screen; it only feeds the reset test
     * of the copied flag. In $changed each parameter has its own bit pair: 2/4 for label, 16/32
     * for value and 128/256 for key, with bit 0 kept separate.
     */
    private static final void CopyRow(
            final String label,
            final String value,
            final String key,
            xn $composer,
            final int $changed) {
        i70 $composer2 = (i70) $composer;
        $composer2.X(-1690412175);

        int $dirty;
        // When the caller left label's pair at zero, f(label) decides: 4 is stored when it returns
        // true and 2 when it returns false. Nonzero caller bits are kept as they are. value and
        // key repeat this in their own pairs.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.f(label) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.f(value) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            $dirty |= $composer2.f(key) ? 256 : 128;
        }

        // 147 keeps bit 0 plus the low bit of each pair. The result is 146 only when all three
        // parameters are in the 2/16/128 state and bit 0 is clear. Example: $changed 0 with only
        // label reported changed gives 4|16|128 = 148, and 148 & 147 = 144, so the second argument
        // is true.
        if ($composer2.O($dirty & 1, ($dirty & 147) != 146)) {
            // clipboard is read here and captured by the click handler built below.
            kk clipboard = (kk) $composer2.j(no.e);
            int labelDirty = $dirty & 14;
            // The test checks label and key bits only. When just the value changes, the existing
            // copied flag is kept.
            int labelOrKeyChanged = (labelDirty == 4 ? 1 : 0) | (($dirty & 896) == 256 ? 1 : 0);
            Object rememberedValue = $composer2.L();
            s71 empty = wn.a;
            // Whether the value has already been copied; reset when label or key change.
            if (labelOrKeyChanged != 0 || rememberedValue == empty) {
                rememberedValue = x00.w(Boolean.FALSE);
                $composer2.f0(rememberedValue);
            }
            // Nothing in this file sets copied back to false. After one copy the button keeps
            // showing 已复制 until the remembered slot is recreated.
            lq0 copied = (lq0) rememberedValue;

            ComponentsKt.Gap_8Feqmps(10.0f, $composer2, 6);

            ho0 modifier = fs.f(fc1.a, t51.a(12.0f));
            Brand brand = Brand.INSTANCE;
            // The row modifier is built in layers: fs.f with t51.a(12.0f) on fc1.a, then the
            // paper2 background through zm0.e, then qf.N with 12.0f.
            ho0 rowModifier = qf.N(zm0.e(modifier, brand.getPaper2_0d7_KjU(), xe0.p), 12.0f);

            ye verticalAlignment = v3.q;
            b61 rowMeasurePolicy = a61.a(xe0.e, verticalAlignment, $composer2, 48);

            int compoundKeyHashCode = Long.hashCode($composer2.S);
            ux0 rowCurrentCompositionLocalMap = $composer2.l();
            ho0 rowMaterializedModifier = xe0.w($composer2, rowModifier);
            qn.c_2.getClass();

            // When inserting is true, the node is made from nodeConstructor through k. Otherwise
            // i0 runs. The setters are then applied in the order measure policy, composition
            // locals, compound key hash and modifier, with x00.y between the last two.
            $composer2.Y();
            boolean inserting = $composer2.R;
            lo nodeConstructor = sh0.W;
            if (inserting) {
                $composer2.k(nodeConstructor);
            } else {
                $composer2.i0();
            }

            ea setMeasurePolicy = v3.C;
            x00.C($composer2, setMeasurePolicy, rowMeasurePolicy);

            ea setCompositionLocalMap = v3.B;
            x00.C($composer2, setCompositionLocalMap, rowCurrentCompositionLocalMap);

            ea setCompoundKeyHash = v3.D;
            x00.C($composer2, setCompoundKeyHash, compoundKeyHashCode);
            x00.y($composer2);

            ea setModifier = v3.A;
            x00.C($composer2, setModifier, rowMaterializedModifier);

            // The inner column gets xh0(1.0f, true) as its modifier. ResendScreen gives its
            // scrolling column the same value.
            xh0 weightModifier = new xh0(1.0f, true);

            // The column repeats the node steps used for the row, reusing the same setter objects
            // and nodeConstructor.
            ll columnMeasurePolicy = jl.a(xe0.f, v3.s, $composer2, 0);

            int columnCompoundKeyHash = Long.hashCode($composer2.S);
            ux0 columnCurrentCompositionLocalMap = $composer2.l();
            ho0 columnModifier = xe0.w($composer2, weightModifier);

            $composer2.Y();
            if ($composer2.R) {
                $composer2.k(nodeConstructor);
            } else {
                $composer2.i0();
            }

            x00.C($composer2, setMeasurePolicy, columnMeasurePolicy);
            x00.C($composer2, setCompositionLocalMap, columnCurrentCompositionLocalMap);
            x00.C($composer2, setCompoundKeyHash, columnCompoundKeyHash);
            x00.y($composer2);
            x00.C($composer2, setModifier, columnModifier);

            ey localTypography = on1.a;
            dl1 labelStyle = ((mn1) $composer2.j(localTypography)).l;
            // The label is drawn in the mute color with typography style l. labelDirty passes
            // label's own change bits on to the text call.
            mk1.b(
                    label,
                    null,
                    brand.getMute_0d7_KjU(),
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    labelStyle,
                    $composer2,
                    labelDirty,
                    0,
                    131066);

            // $dirty >> 3 & 14 moves value's pair from 16/32 down into the first-parameter slot
            // 2/4. For example, a changed value gives 32 >> 3 = 4.
            mk1.b(
                    value,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    ((mn1) $composer2.j(localTypography)).k,
                    $composer2,
                    $dirty >> 3 & 14,
                    24960,
                    110590);

            // This closes the column only. The row stays open until the second q(true) below, so
            // the copy button lands beside the column and not under it.
            $composer2.q(true);

            // The handler is rebuilt when clipboard or copied reports a change or when value's
            // pair reads 32. Because | is used and not ||, both h and f always run.
            boolean changed =
                    $composer2.h(clipboard)
                            | ($dirty & 112) == 32
                            | $composer2.f(copied);
            Object onClick = $composer2.L();
            if (changed || onClick == empty) {
                onClick = new TripleCallback(clipboard, value, copied, (byte) 10);
                $composer2.f0(onClick);
            }

            // The button content is a qt1.C lambda built from SingleScopedContent(copied, 5), so its text follows
            // the copied flag.
            xe0.g((a60) onClick, null, false, null, null, null,
                    qt1.C(-1763826542, new SingleScopedContent(copied, (byte) 5), $composer2), $composer2, 805306368, 510);

            $composer2.q(true);
        } else {
            // In the skip branch nothing is drawn, and the remembered copied state and handler
            // stay untouched.
            $composer2.R();
        }
        // The restart lambda is stored only when s() returns a scope. It carries the original
        // $changed and not $dirty.
        n21 scopeUpdateScope = $composer2.s();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new TripleRestarter(label, value, key, $changed, (byte) 7);
        }
    }

    /**
     * This unboxes the state value. The state is only ever given Boolean.FALSE or true here, so
     * the cast never meets null.
     */
    private static final boolean isCopied(lq0 copied) {
        return (Boolean) copied.getValue();
    }

    private static final void setCopied(lq0 copied, boolean value) {
        copied.setValue(value);
    }

    /**
     * The value is wrapped in gc and handed to the clipboard's b method before copied is set. If b
     * throws, the flag stays false and the button keeps reading 复制.
     */
    private static final fo1 copyToClipboardAction(kk clipboard, String value, lq0 copied) {
        gc text = new gc(value);
        ((n4) clipboard).b(text);
        setCopied(copied, true);
        return fo1.a;
    }

    /**
     * Content of the copy button. shouldCompose is false only when ($changed & 17) is exactly 16,
     * that is bit 4 set and bit 0 clear, and then R() runs in place of the text.
     */
    private static final fo1 copyLabelContent(lq0 copied, c61 scope, xn composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        int forceFlag = $changed & 1;
        i70 $composer2 = (i70) composer;
        if ($composer2.O(forceFlag, shouldCompose)) {
            mk1.b(isCopied(copied) ? "已复制" : "复制",
                    null,
                    Brand.INSTANCE.getSignalText_0d7_KjU(),
                    0L,
                    p50.k,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    $composer2,
                    1572864,
                    0,
                    262074);
        } else {
            $composer2.R();
        }
        return fo1.a;
    }

    /**
     * $changed | 1 sets bit 0, which CopyRow passes to O as $dirty & 1. force is not read.
     */
    private static final fo1 composeCopyRowContent(String label, String value, String key, int $changed, xn composer, int force) {
        CopyRow(label, value, key, composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * Draws one pending card inside BrandCard with cardContent as its body. While expanded is true
     * it also adds a dialog whose dismiss request, confirm content and close content all capture
     * the same expanded flag. The bit pairs are 2/4 for card and 16/32 for actions.
     */
    private static final void ResendCard(
            final ResendStore.Card card,
            final ResendActions actions,
            xn $composer,
            final int $changed) {
        i70 $composer2 = (i70) $composer;
        $composer2.X(622724126);

        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.f(card) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.f(actions) ? 32 : 16;
        }

        // 19 keeps bit 0 and the low bit of both pairs. 18 means card reads 2, actions reads 16
        // and bit 0 is clear.
        if ($composer2.O($dirty & 1, ($dirty & 19) != 18)) {
            // The reset test compares card.getKey() through f and ignores the card bits in $dirty.
            boolean keyChanged = $composer2.f(card.getKey());
            Object rememberedValue = $composer2.L();
            s71 empty = wn.a;
            // Whether the dismiss confirmation is shown; reset when the card key changes.
            if (keyChanged || rememberedValue == empty) {
                rememberedValue = x00.w(Boolean.FALSE);
                $composer2.f0(rememberedValue);
            }
            lq0 expanded = (lq0) rememberedValue;

            ComponentsKt.BrandCard_uFdPcIQ(
                    null,
                    0.0f,
                    qt1.C(-912220380, new CardContent(card, actions, expanded, (byte) 1), $composer2),
                    $composer2,
                    384,
                    3);

            // Both branches call W with different numbers and then share the q(false) that
            // follows, so the calls stay matched whether or not the dialog is shown.
            if (isExpanded(expanded)) {
                $composer2.W(1611910899);
                boolean changed = $composer2.f(expanded);
                Object onDismissRequest = $composer2.L();
                // The dismiss-request handler is rebuilt only when expanded reports a change or
                // when the slot is still empty.
                if (changed || onDismissRequest == empty) {
                    onDismissRequest = new ExpandedStateCallback(expanded, (byte) 7);
                    $composer2.f0(onDismissRequest);
                }
                a60 dismissRequestAction = (a60) onDismissRequest;
                bn confirmContent = qt1.C(-1437663573, new CardDialogSlot(expanded, actions, card, (byte) 5), $composer2);
                bn closeContent = qt1.C(289481389, new StateDialogSlot(expanded, (byte) 1), $composer2);
                ComposableSingletons$ResendCardsKt singletons = ComposableSingletons$ResendCardsKt.INSTANCE;
                // The title and text parts of the dialog come from two shared lambdas in
                // ComposableSingletons$ResendCardsKt and do not depend on the card.
                qf.a(
                        dismissRequestAction,
                        confirmContent,
                        null,
                        closeContent,
                        singletons.getLambda$2016626351$app(),
                        singletons.getLambda$732715184$app(),
                        null,
                        0L,
                        0L,
                        0L,
                        0L,
                        null,
                        $composer2,
                        1772592,
                        0,
                        16276);
            } else {
                $composer2.W(1608032644);
            }

            $composer2.q(false);
        } else {
            $composer2.R();
        }
        n21 scopeUpdateScope = $composer2.s();
        if (scopeUpdateScope != null) {
            // PairRestarter gets tag 16 here and 17 in ResendScreen, with the same (tag, $changed, first,
            // second) layout.
            scopeUpdateScope.d = new PairRestarter((byte) 16, $changed, card, actions);
        }
    }

    private static final boolean isExpanded(lq0 expanded) {
        return (Boolean) expanded.getValue();
    }

    private static final void setExpanded(lq0 expanded, boolean value) {
        expanded.setValue(value);
    }

    /**
     * Body of one card, from top to bottom: a status row, the post and reason, title and body copy
     * rows, a hint, an open button, the 我发好了 button and a shared clickable item whose handler sets
     * expanded to true. The last four after the row are each shown only when their text is
     * nonempty, except the two buttons at the bottom, which always appear.
     */
    private static final fo1 cardContent(ResendStore.Card card, ResendActions actions, lq0 expanded, ml scope,
            xn composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        int forceFlag = $changed & 1;
        i70 $composer2 = (i70) composer;
        if ($composer2.O(forceFlag, shouldCompose)) {
            ye verticalAlignment = v3.q;
            b61 rowMeasurePolicy = a61.a(xe0.e, verticalAlignment, $composer2, 48);

            int compoundKeyHashCode = Long.hashCode($composer2.S);
            ux0 currentCompositionLocalMap = $composer2.l();
            // modifier is the plain eo0.a. The spacing below is added on top of it with qf.Q.
            eo0 modifier = eo0.a;
            ho0 rowModifier = xe0.w($composer2, modifier);
            qn.c_2.getClass();

            $composer2.Y();
            if ($composer2.R) {
                $composer2.k(sh0.W);
            } else {
                $composer2.i0();
            }

            x00.C($composer2, v3.C, rowMeasurePolicy);
            x00.C($composer2, v3.B, currentCompositionLocalMap);
            x00.C($composer2, v3.D, compoundKeyHashCode);
            x00.y($composer2);
            x00.C($composer2, v3.A, rowModifier);

            // The WAIT dot comes before the headline, which is made by o3.n from two spaces, the
            // platform and the fixed text.
            ComponentsKt.StatusDot(Light.WAIT, null, $composer2, 6, 2);

            String headline = o3.n("  ", card.getPlatform(), "没发出去，请你补发");
            ey localTypography = on1.a;
            mk1.b(
                    headline,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    ((mn1) $composer2.j(localTypography)).h,
                    $composer2,
                    0,
                    0,
                    131070);
            // This closes the status row so the texts that follow are laid out after it and not
            // beside the dot.
            $composer2.q(true);

            // Example: post "A" and reason "B" give "A · B".
            String postInfo = card.getPost() + " · " + card.getReason();
            dl1 postInfoStyle = ((mn1) $composer2.j(localTypography)).k;
            Brand brand = Brand.INSTANCE;
            long muteColor = brand.getMute_0d7_KjU();
            mk1.b(
                    postInfo,
                    qf.Q(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                    muteColor,
                    0L,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    postInfoStyle,
                    $composer2,
                    48,
                    0,
                    131064);

            // An empty title skips CopyRow completely. The empty branch still calls W, so the
            // q(false) after it matches both paths. The body and hint use the same pattern and
            // share the number -1702066146.
            if (card.getTitle().length() > 0) {
                $composer2.W(-470444255);
                // The value 6 fills label's pair, so CopyRow does not compare the constant label.
                // value and key stay zero and are compared through f. The card key is passed to
                // both rows, so each row's copied flag resets when the key changes.
                CopyRow("标题", card.getTitle(), card.getKey(), $composer2, 6);
            } else {
                $composer2.W(-1702066146);
            }
            $composer2.q(false);

            if (card.getBody().length() > 0) {
                $composer2.W(-470442240);
                CopyRow("正文", card.getBody(), card.getKey(), $composer2, 6);
            } else {
                $composer2.W(-1702066146);
            }
            $composer2.q(false);

            // The hint uses the ink2 color with typography style k. It is given through qf.Q a
            // different offset (10.0f) than the post line (4.0f).
            if (card.getHint().length() > 0) {
                $composer2.W(-1698742481);
                String hint = card.getHint();
                dl1 hintStyle = ((mn1) $composer2.j(localTypography)).k;
                long inkColor = brand.getInk2_0d7_KjU();
                mk1.b(
                        hint,
                        qf.Q(modifier, 0.0f, 10.0f, 0.0f, 0.0f, 13),
                        inkColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        hintStyle,
                        $composer2,
                        48,
                        0,
                        131064);
            } else {
                $composer2.W(-1702066146);
            }
            $composer2.q(false);

            ComponentsKt.Gap_8Feqmps(14.0f, $composer2, 6);

            // The open button appears only for a nonempty appPackage. Its label adds the app name
            // to 打开.
            int appPackageLength = card.getAppPackage().length();
            s71 empty = wn.a;
            if (appPackageLength > 0) {
                $composer2.W(-470433765);
                String openLabel = o3.m("打开", card.getApp());
                // ResendCardCallback with tag 0 is rebuilt whenever actions or card reports a change. The dismiss
                // handler below uses tag 1 with the same test.
                boolean changed = $composer2.f(actions) | $composer2.f(card);
                Object openAppClick = $composer2.L();
                if (changed || openAppClick == empty) {
                    openAppClick = new ResendCardCallback(actions, card, (byte) 0);
                    $composer2.f0(openAppClick);
                }
                ComponentsKt.PrimaryButton(openLabel, (a60) openAppClick, null, false, false, $composer2, 0, 28);
            } else {
                $composer2.W(-1702066146);
            }
            $composer2.q(false);

            ComponentsKt.Gap_8Feqmps(8.0f, $composer2, 6);

            boolean dismissChanged = $composer2.f(actions) | $composer2.f(card);
            Object dismissCardClick = $composer2.L();
            if (dismissChanged || dismissCardClick == empty) {
                dismissCardClick = new ResendCardCallback(actions, card, (byte) 1);
                $composer2.f0(dismissCardClick);
            }
            // 我发好了 is always shown, even when the title, body and hint are all empty.
            ComponentsKt.SecondaryButton_ww6aTOc("我发好了", (a60) dismissCardClick, null, 0L, $composer2, 6, 12);

            // This handler captures only expanded. The content for this button comes from a shared
            // singleton lambda and not from the card.
            boolean expandedChanged = $composer2.f(expanded);
            Object expandClick = $composer2.L();
            if (expandedChanged || expandClick == empty) {
                expandClick = new ExpandedStateCallback(expanded, (byte) 5);
                $composer2.f0(expandClick);
            }
            xe0.g((a60) expandClick, fc1.a, false, null, null, null,
                    ComposableSingletons$ResendCardsKt.INSTANCE.getLambda$331152545$app(), $composer2, 805306416, 508);
        } else {
            $composer2.R();
        }
        return fo1.a;
    }

    /**
     * appPackage goes to onOpen as it is. cardContent offers this action only when appPackage is
     * nonempty.
     */
    private static final fo1 openAppAction(ResendActions actions, ResendStore.Card card) {
        actions.getOnOpen().invoke(card.getAppPackage());
        return fo1.a;
    }

    /**
     * This dismisses by key straight away, without the dialog and without touching expanded.
     */
    private static final fo1 dismissAction(ResendActions actions, ResendStore.Card card) {
        actions.getOnDismiss().invoke(card.getKey());
        return fo1.a;
    }

    /**
     * Setting expanded to true makes ResendCard add the dialog on its next composition.
     */
    private static final fo1 expandAction(lq0 expanded) {
        setExpanded(expanded, true);
        return fo1.a;
    }

    private static final fo1 collapseAction(lq0 expanded) {
        setExpanded(expanded, false);
        return fo1.a;
    }

    /**
     * Confirm button content of the dialog. Its $changed has no scope pair, so ($changed & 3) ==
     * 2, bit 1 set and bit 0 clear, is the skip case. The handler TripleCallback with tag 11 is rebuilt when
     * expanded, actions or card reports a change.
     */
    private static final fo1 dismissDialogContent(lq0 expanded, ResendActions actions, ResendStore.Card card,
            xn composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        i70 $composer2 = (i70) composer;
        if ($composer2.O(forceFlag, shouldCompose)) {
            boolean changed = $composer2.f(expanded) | $composer2.f(actions) | $composer2.f(card);
            Object confirmClick = $composer2.L();
            if (changed || confirmClick == wn.a) {
                confirmClick = new TripleCallback(actions, card, expanded, (byte) 11);
                $composer2.f0(confirmClick);
            }
            xe0.g(
                    (a60) confirmClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposableSingletons$ResendCardsKt.INSTANCE.getLambda$_194290648$app(),
                    $composer2,
                    805306368,
                    510);
        } else {
            $composer2.R();
        }
        return fo1.a;
    }

    /**
     * expanded is cleared before onDismiss runs. If onDismiss throws, the dialog is already
     * closed.
     */
    private static final fo1 confirmDismissAction(ResendActions actions, ResendStore.Card card, lq0 expanded) {
        setExpanded(expanded, false);
        actions.getOnDismiss().invoke(card.getKey());
        return fo1.a;
    }

    /**
     * Close button content of the dialog. It uses the same mask as the confirm content, and its
     * handler ExpandedStateCallback with tag 6 captures only expanded.
     */
    private static final fo1 closeDialogContent(lq0 expanded, xn composer, int $changed) {
        boolean shouldCompose = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        i70 $composer2 = (i70) composer;
        if ($composer2.O(forceFlag, shouldCompose)) {
            boolean changed = $composer2.f(expanded);
            Object closeClick = $composer2.L();
            if (changed || closeClick == wn.a) {
                closeClick = new ExpandedStateCallback(expanded, (byte) 6);
                $composer2.f0(closeClick);
            }
            xe0.g(
                    (a60) closeClick,
                    null,
                    false,
                    null,
                    null,
                    null,
                    ComposableSingletons$ResendCardsKt.INSTANCE.getLambda$1532854314$app(),
                    $composer2,
                    805306368,
                    510);
        } else {
            $composer2.R();
        }
        return fo1.a;
    }

    /**
     * This does the same as collapseAction. Both only clear expanded and never call an action.
     */
    private static final fo1 closeDialogAction(lq0 expanded) {
        setExpanded(expanded, false);
        return fo1.a;
    }

    /**
     * This reruns ResendCard with bit 0 of $changed set. force is not read.
     */
    private static final fo1 composeResendCardContent(ResendStore.Card card, ResendActions actions, int $changed,
            xn composer, int force) {
        ResendCard(card, actions, composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * A single clickable row with the WAIT dot and the number of unsent posts. The bit pairs are
     * 2/4 for count, checked with d, and 16/32 for actions, checked with f.
     */
    public static final void ResendHint(
            final int count,
            final ResendActions actions,
            xn $composer,
            final int $changed) {
        i70 $composer2 = (i70) $composer;
        $composer2.X(-370863674);

        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.d(count) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.f(actions) ? 32 : 16;
        }

        if ($composer2.O($dirty & 1, ($dirty & 19) != 18)) {
            // Only a changed actions, bits 32, rebuilds the click handler. count is not captured
            // by it.
            int actionsChanged = ($dirty & 112) != 32 ? 0 : 1;
            Object showListClick = $composer2.L();
            if (actionsChanged != 0 || showListClick == wn.a) {
                showListClick = new ResendListCallback(actions, (byte) 0);
                $composer2.f0(showListClick);
            }

            // The content lambda captures count directly, so the text follows every new count,
            // while the handler stays cached.
            xe0.g(
                    (a60) showListClick,
                    fc1.a,
                    false,
                    null,
                    null,
                    null,
                    qt1.C(2130774595,
                            (q60) (scope, innerComposer, innerChanged) -> composeHintText(count, (c61) scope, (xn) innerComposer, (Integer) innerChanged),
                            $composer2),
                    $composer2,
                    805306416,
                    508);
        } else {
            $composer2.R();
        }
        n21 scopeUpdateScope = $composer2.s();
        if (scopeUpdateScope != null) {
            // The restart lambda calls composeHint with the original $changed, and composeHint
            // adds bit 0 before calling ResendHint again.
            scopeUpdateScope.d = (innerComposer, innerChanged) -> composeHint(count, actions, $changed, (xn) innerComposer, (Integer) innerChanged);
        }
    }

    /**
     * The pending list is requested with TRUE. hidePendingListAction below sends FALSE through the
     * same callback.
     */
    private static final fo1 showPendingListAction(ResendActions actions) {
        actions.getOnShowList().invoke(Boolean.TRUE);
        return fo1.a;
    }

    /**
     * count is placed between the two-space prefix and the fixed suffix by o3.k. There is no
     * special case for zero or negative counts.
     */
    private static final fo1 hintTextContent(int count, c61 scope, xn composer, int $changed) {
        boolean shouldCompose = ($changed & 17) != 16;
        int forceFlag = $changed & 1;
        i70 $composer2 = (i70) composer;
        if ($composer2.O(forceFlag, shouldCompose)) {
            ComponentsKt.StatusDot(Light.WAIT, null, $composer2, 6, 2);
            String hintText = o3.k("  ", count, " 条没发出去，去补发 ›");
            dl1 hintStyle = ((mn1) $composer2.j(on1.a)).k;
            mk1.b(hintText,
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
                    hintStyle,
                    $composer2,
                    0,
                    0,
                    131066);
        } else {
            $composer2.R();
        }
        return fo1.a;
    }

    private static final fo1 composeHintContent(int count, ResendActions actions, int $changed, xn composer, int force) {
        ResendHint(count, actions, composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * Full pending screen: an outer column with the paper background holds the 待补发 top bar and an
     * inner column with one ResendCard per entry in cards. The bit pairs are 2/4 for cards,
     * checked with h, and 16/32 for actions, checked with f.
     */
    public static final void ResendScreen(
            final List<ResendStore.Card> cards,
            final ResendActions actions,
            xn $composer,
            final int $changed) {
        i70 $composer2 = (i70) $composer;
        $composer2.X(536851052);

        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h(cards) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer2.f(actions) ? 32 : 16;
        }

        if ($composer2.O($dirty & 1, ($dirty & 19) != 18)) {
            // actionsDirty holds only the actions pair. It is also handed to each ResendCard
            // below.
            int actionsDirty = $dirty & 112;
            int actionsChanged = actionsDirty == 32 ? 1 : 0;
            Object rememberedValue = $composer2.L();
            if (actionsChanged != 0 || rememberedValue == wn.a) {
                rememberedValue = new ResendListCallback(actions, (byte) 1);
                $composer2.f0(rememberedValue);
            }
            // One cached onBack is passed both to we0.b and to TopBar, so both call the same
            // handler.
            a60 onBack = (a60) rememberedValue;
            we0.b(false, onBack, $composer2, 0);

            ho0 modifier = qt1.F(zm0.e(fc1.b, Brand.INSTANCE.getPaper_0d7_KjU(), xe0.p));

            bd verticalArrangement = xe0.f;
            xe horizontalAlignment = v3.s;
            ll columnMeasurePolicy = jl.a(verticalArrangement, horizontalAlignment, $composer2, 0);

            int compoundKeyHashCode = Long.hashCode($composer2.S);
            ux0 currentCompositionLocalMap = $composer2.l();
            ho0 columnModifier = xe0.w($composer2, modifier);
            qn.c_2.getClass();

            $composer2.Y();
            boolean inserting = $composer2.R;
            lo nodeConstructor = sh0.W;
            if (inserting) {
                $composer2.k(nodeConstructor);
            } else {
                $composer2.i0();
            }

            ea setMeasurePolicy = v3.C;
            x00.C($composer2, setMeasurePolicy, columnMeasurePolicy);

            ea setCompositionLocalMap = v3.B;
            x00.C($composer2, setCompositionLocalMap, currentCompositionLocalMap);

            ea setCompoundKeyHash = v3.D;
            x00.C($composer2, setCompoundKeyHash, compoundKeyHashCode);
            x00.y($composer2);

            ea setModifier = v3.A;
            x00.C($composer2, setModifier, columnModifier);

            HelpScreenKt.TopBar("待补发", onBack, $composer2, 6);

            // The inner column's modifier starts from xh0(1.0f, true), then applies qf.Z with
            // qf.R($composer2), then qf.P with 16.0f.
            ho0 scrollModifier = qf.P(qf.Z(new xh0(1.0f, true), qf.R($composer2)), 16.0f, 0.0f, 2);

            ll scrollColumnMeasurePolicy = jl.a(verticalArrangement, horizontalAlignment, $composer2, 0);

            int scrollColumnCompoundKeyHash = Long.hashCode($composer2.S);
            ux0 scrollColumnCompositionLocalMap = $composer2.l();
            ho0 scrollColumnModifier = xe0.w($composer2, scrollModifier);

            $composer2.Y();
            if ($composer2.R) {
                $composer2.k(nodeConstructor);
            } else {
                $composer2.i0();
            }

            x00.C($composer2, setMeasurePolicy, scrollColumnMeasurePolicy);
            x00.C($composer2, setCompositionLocalMap, scrollColumnCompositionLocalMap);
            x00.C($composer2, setCompoundKeyHash, scrollColumnCompoundKeyHash);
            x00.y($composer2);
            x00.C($composer2, setModifier, scrollColumnModifier);

            ComponentsKt.Gap_8Feqmps(8.0f, $composer2, 6);
            // An empty list leaves only the 8 gap and the trailing 12 gap. Each card is followed
            // by 12, so with two cards the sequence is 8, card, 12, card, 12, then 12 more after
            // the loop.
            $composer2.W(1818508190);
            Iterator<ResendStore.Card> iterator = cards.iterator();
            while (iterator.hasNext()) {
                // Passing actionsDirty fills ResendCard's actions pair from this caller's result.
                // Its card pair stays zero, so each card is compared through f inside ResendCard.
                ResendCard(iterator.next(), actions, $composer2, actionsDirty);
                ComponentsKt.Gap_8Feqmps(12.0f, $composer2, 6);
            }
            $composer2.q(false);

            ComponentsKt.Gap_8Feqmps(12.0f, $composer2, 6);
            // The first q(true) closes the inner column and the second closes the outer one. Their
            // order has to mirror the two node openings above.
            $composer2.q(true);
            $composer2.q(true);
        } else {
            $composer2.R();
        }
        n21 scopeUpdateScope = $composer2.s();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.d = new PairRestarter((byte) 17, $changed, cards, actions);
        }
    }

    private static final fo1 hidePendingListAction(ResendActions actions) {
        actions.getOnShowList().invoke(Boolean.FALSE);
        return fo1.a;
    }

    private static final fo1 composeScreenContent(List cards, ResendActions actions, int $changed, xn composer, int force) {
        ResendScreen(cards, actions, composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * From here to the end, each public static method forwards its arguments unchanged to one
     * private method above and returns its fo1 result.
     */
    public static fo1 openApp(ResendActions actions, ResendStore.Card card) {
        return openAppAction(actions, card);
    }

    public static fo1 composeResendCard(ResendStore.Card card, ResendActions actions, int $changed, xn composer,
            int force) {
        return composeResendCardContent(card, actions, $changed, composer, force);
    }

    public static fo1 composeDismissDialog(lq0 expanded, ResendActions actions, ResendStore.Card card, xn composer,
            int $changed) {
        return dismissDialogContent(expanded, actions, card, composer, $changed);
    }

    /**
     * collapse and closeDialog both end up clearing expanded in the same way.
     */
    public static fo1 collapse(lq0 expanded) {
        return collapseAction(expanded);
    }

    public static fo1 copyToClipboard(kk clipboard, String value, lq0 copied) {
        return copyToClipboardAction(clipboard, value, copied);
    }

    public static fo1 composeHint(int count, ResendActions actions, int $changed, xn composer, int force) {
        return composeHintContent(count, actions, $changed, composer, force);
    }

    public static fo1 composeHintText(int count, c61 scope, xn composer, int $changed) {
        return hintTextContent(count, scope, composer, $changed);
    }

    public static fo1 showPendingList(ResendActions actions) {
        return showPendingListAction(actions);
    }

    public static fo1 composeResendScreen(List cards, ResendActions actions, int $changed, xn composer, int force) {
        return composeScreenContent(cards, actions, $changed, composer, force);
    }

    public static fo1 hidePendingList(ResendActions actions) {
        return hidePendingListAction(actions);
    }

    public static fo1 composeCopyRow(String label, String value, String key, int $changed, xn composer, int force) {
        return composeCopyRowContent(label, value, key, $changed, composer, force);
    }

    public static fo1 expand(lq0 expanded) {
        return expandAction(expanded);
    }

    public static fo1 closeDialog(lq0 expanded) {
        return closeDialogAction(expanded);
    }

    public static fo1 composeCardContent(ResendStore.Card card, ResendActions actions, lq0 expanded, ml scope,
            xn composer, int $changed) {
        return cardContent(card, actions, expanded, scope, composer, $changed);
    }

    /**
     * confirmDismiss clears expanded and then dismisses. dismissCard only dismisses.
     */
    public static fo1 confirmDismiss(ResendActions actions, ResendStore.Card card, lq0 expanded) {
        return confirmDismissAction(actions, card, expanded);
    }

    public static fo1 dismissCard(ResendActions actions, ResendStore.Card card) {
        return dismissAction(actions, card);
    }

    public static fo1 composeCopyLabel(lq0 copied, c61 scope, xn composer, int $changed) {
        return copyLabelContent(copied, scope, composer, $changed);
    }

    public static fo1 composeCloseButton(lq0 expanded, xn composer, int $changed) {
        return closeDialogContent(expanded, composer, $changed);
    }
}
