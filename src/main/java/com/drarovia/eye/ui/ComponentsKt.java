/*
 * Provides shared composable building blocks: a shaped card, a drawn brand mark, a spacer, an icon
 * tile, a list row, two pill buttons, a divider, a section label and a status dot, all coloured
 * through Brand.INSTANCE getters. Each composable follows one protocol: it merges the caller's
 * `changed` bits and the `flags` default mask into a local `dirty` mask with a fixed slot per
 * parameter, passes a test on that mask to O, and on the running branch fills in omitted defaults
 * before emitting children. Afterwards it stores into the scope returned by s() a restart lambda
 * that re-invokes itself with `changed | 1` through i10.P. The static helpers returning fo1.a hold
 * the button label bodies, the brand mark's drawing and restart forwarders.
 */
package com.drarovia.eye.ui;

import java.util.List;

import unnamed.a60;
import unnamed.a61;
import unnamed.a90;
import unnamed.b61;
import unnamed.c;
import unnamed.c61;
import unnamed.df1;
import unnamed.dl1;
import unnamed.dz;
import unnamed.ea;
import unnamed.DrawLambda;
import unnamed.en1;
import unnamed.eo0;
import unnamed.ey;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.fs;
import unnamed.gn0;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i11;
import unnamed.i70;
import unnamed.jl;
import unnamed.kb0;
import unnamed.l60;
import unnamed.ll;
import unnamed.lo;
import unnamed.mk1;
import unnamed.mn1;
import unnamed.n21;
import unnamed.nb0;
import unnamed.nj0;
import unnamed.nl;
import unnamed.ob0;
import unnamed.od1;
import unnamed.on1;
import unnamed.p50;
import unnamed.q60;
import unnamed.qf;
import unnamed.ButtonLabelContent;
import unnamed.qn;
import unnamed.qt1;
import unnamed.rx;
import unnamed.s51;
import unnamed.sh0;
import unnamed.StringRowContent;
import unnamed.sx0;
import unnamed.t51;
import unnamed.u5;
import unnamed.ux0;
import unnamed.uy;
import unnamed.v3;
import unnamed.vh;
import unnamed.wf;
import unnamed.wk;
import unnamed.wn;
import unnamed.wy;
import unnamed.x00;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.SizeRestarter;
import unnamed.xn;
import unnamed.xv0;
import unnamed.ye;
import unnamed.zm0;
import unnamed.zo1;

public final class ComponentsKt {
    /**
     * Fully rounded shape shared by PrimaryButton and SecondaryButton; every corner uses the same
     * sx0(50.0F) radius object.
     */
    private static final s51 Pill;
    /**
     * Corner shape for BrandCard, built once from t51.a(20.0F) and also handed out through
     * getCardShape.
     */
    private static final s51 CardShape;

    static {
        s51 shape = t51.a;
        // A single radius instance is reused for all four corners of Pill, so the corners can
        // never differ.
        sx0 radius = new sx0(50.0F);
        Pill = new s51(radius, radius, radius, radius);
        CardShape = t51.a(20.0F);
    }

    /**
     * Slot layout of `dirty`: modifier in bits 1-3 (mask 6), padding in bits 4-6 (0x30), content
     * in bits 7-9 (0x180), with bit 0 the force bit. `flags` bit 0 means the modifier was omitted
     * and bit 1 means the padding was omitted. content has no default and goes through getClass,
     * so a null content throws NullPointerException before anything is emitted.
     */
    public static final void BrandCard_uFdPcIQ(ho0 modifier, float padding, q60 content, xn composer, int changed, int flags) {
        content.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(727986495);
        // An omitted modifier gets both low bits (6) in its slot, so it never takes the 2 pattern
        // that the later mask test looks for.
        int modifierDefault = flags & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // This runs only when the caller left the slot at 0. A true result from f stores 4 and
            // a false result stores 2. Caller-supplied slot bits are kept unchanged in the else
            // branch.
            dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int paddingDefault = flags & 2;
        if (paddingDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.c(padding) ? 32 : 16;
        }
        // content is never defaulted, so it gets only the f-style check through h, yielding 256 or
        // 128.
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(content) ? 256 : 128;
        }
        // Skip the body when no argument changed since the last composition.
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            // Defaults are filled in only on this branch. The skip branch leaves omitted
            // parameters as passed, and the restart lambda keeps passing `flags` so they default
            // again.
            if (modifierDefault != 0) {
                modifier = eo0.a;
            }
            if (paddingDefault != 0) {
                padding = 16.0F;
            }
            // The caller's modifier is chained with fc1.a, CardShape and the Brand card colour.
            // `padding` is applied last in the chain, so the default 16 or the caller's value
            // wraps the content.
            ho0 cardModifier = qf.N(zm0.e(fs.f(modifier.c(fc1.a), CardShape), Brand.INSTANCE.getCard_0d7_KjU(), xe0.p), padding);
            int contentBits = dirty << 3 & 0x1c00;
            ll columnPolicy = jl.a(xe0.f, v3.s, composerImpl, 0);
            int compoundKeyHash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 materialized = xe0.w(composerImpl, cardModifier);
            qn.c_2.getClass();
            // Node emission sequence, repeated in IconTile and ListRow: Y opens the node, and R
            // selects k with factory sh0.W or i0. Then the measure policy, the locals map from
            // l(), the hash of S and the materialised modifier are written through the v3 setters,
            // and x00.y runs between the key and the modifier. q(true) closes the node.
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(sh0.W);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, v3.C, columnPolicy);
            x00.C(composerImpl, v3.B, localMap);
            x00.C(composerImpl, v3.D, compoundKeyHash);
            x00.y(composerImpl);
            x00.C(composerImpl, v3.A, materialized);
            // The content's slot is moved into bit range 4-6 and bits 6 are OR-ed for the nl.a
            // receiver. Example: content reported 256, so 256 << 3 = 2048 (inside 0x1c00), 2048 >>
            // 6 = 32 (inside 0x70), and 32 | 6 = 38 is passed.
            content.b(nl.a, composerImpl, contentBits >> 6 & 0x70 | 6);
            // Closes the node opened by Y above. Leaving it out would unbalance every following
            // sibling.
            composerImpl.q(true);
        } else {
            composerImpl.R();
        }
        // modifier and padding may have been reassigned to defaults, so effectively final copies
        // are needed for lambda capture.
        ho0 finalModifier = modifier;
        float finalPadding = padding;
        // s() can return null, in which case no restart lambda is stored.
        n21 scope = composerImpl.s();
        if (scope != null) {
            // Restart callback: re-runs this composable with the same arguments.
            scope.d = (composerArg, changedArg) -> {
                // The original `changed` plus bit 0 and the original `flags` are passed, so the
                // restart sees the same default decisions rather than the resolved values.
                BrandCard_uFdPcIQ(finalModifier, finalPadding, content, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Draws the brand mark in a square of `size`, 36 when `flags` bit 0 is set, using one draw
     * object kept across compositions. Its restart is a SizeRestarter object tagged 0, built from the same
     * size, changed and flags values that BrandMarkContent forwards.
     */
    public static final void BrandMark_kHDZbjc(float size, xn composer, int changed, int flags) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(-155243989);
        int sizeDefault = flags & 1;
        int dirty;
        if (sizeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With a single parameter, the mask 3 test is false only for dirty values with bit 1 set
        // and bit 0 clear. Example: changed 0 and c returning false gives 2, so 2 & 3 == 2.
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            if (sizeDefault != 0) {
                size = 36.0F;
            }
            ho0 markModifier = fc1.e(eo0.a, size);
            // Remembered draw block, created once per composition slot.
            Object drawBlock = composerImpl.L();
            // When L() returns the sentinel wn.a, the slot holds nothing yet. The draw object is
            // then created and stored through f0, so later passes reuse the same instance.
            if (drawBlock == wn.a) {
                drawBlock = new DrawLambda((byte) 6);
                composerImpl.f0(drawBlock);
            }
            // The 48 passed here is a fixed changed value; it does not come from `dirty`.
            fs.a(48, composerImpl, (l60) drawBlock, markModifier);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            // The byte tag 0 tells this SizeRestarter apart from the one RowDivider creates with tag 1.
            scope.d = new SizeRestarter(size, changed, flags, (byte) 0);
        }
    }

    /**
     * Emits an empty node sized by fc1.b with `size`. There is no `flags`, so size is always
     * supplied and has no default.
     */
    public static final void Gap_8Feqmps(float size, xn composer, int changed) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(-954095095);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            // Only the size slot feeds the test, so a change in `size` is what makes this branch
            // run again.
            wy.b(composerImpl, fc1.b(eo0.a, size));
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            scope.d = (composerArg, changedArg) -> {
                Gap_8Feqmps(size, (xn) composerArg, i10.P(changed | 1));
                return fo1.a;
            };
        }
    }

    /**
     * Icon on a shaped tinted square. Slots: icon (6), tint (0x30), size (0x180); `flags` bit 2
     * means the size was omitted, giving 36. The corner radius and icon size scale with `size`, so
     * one value resizes the whole tile.
     */
    public static final void IconTile_aM_cp0Q(ob0 icon, long tint, float size, xn composer, int changed, int flags) {
        int dirty = changed;
        // getClass on a null icon throws NullPointerException, so an icon is required here, unlike
        // in ListRow.
        icon.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(-1835390413);
        // dirty starts as `changed`, so when the caller already filled the icon slot the compare
        // is skipped.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(tint) ? 32 : 16;
        }
        int sizeDefault = flags & 4;
        if (sizeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.c(size) ? 256 : 128;
        }
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            if (sizeDefault != 0) {
                size = 36.0F;
            }
            eo0 base = eo0.a;
            // Example with the default size 36: t51.a gets a 0.32 × 36 = 11.52 corner, and the
            // background is wk.b(0.12F, tint).
            ho0 tileModifier = zm0.e(fs.f(fc1.e(base, size), t51.a(0.32F * size)), wk.b(0.12F, tint), xe0.p);
            gn0 boxPolicy = wf.c(v3.k, false);
            int compoundKeyHash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 materialized = xe0.w(composerImpl, tileModifier);
            qn.c_2.getClass();
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(sh0.W);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, v3.C, boxPolicy);
            x00.C(composerImpl, v3.B, localMap);
            x00.C(composerImpl, v3.D, compoundKeyHash);
            x00.y(composerImpl);
            x00.C(composerImpl, v3.A, materialized);
            // Changed bits for kb0.a: the icon slot is copied, 0x30 fills slot 1 for the null
            // argument, and the tint moves from bits 4-6 to bits 10-12. Example: tint reported 32,
            // so 32 << 6 = 2048. The icon itself is 0.56 × size, which is 20.16 for size 36.
            kb0.a(icon, null, fc1.e(base, 0.56F * size), tint, composerImpl, dirty & 0xe | 0x30 | dirty << 6 & 0x1c00, 0);
            composerImpl.q(true);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            // size may have been replaced by the default, so a final copy is captured for the
            // restart.
            float finalSize = size;
            scope.d = (composerArg, changedArg) -> {
                IconTile_aM_cp0Q(icon, tint, finalSize, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Slots: icon 0, tint 1, headline 2, onClick 3, overline 4, trailing 5, isBad 6, external 7,
     * showChevron 8, each three bits wide. `flags` bits 0x10 through 0x100 mark slots 4-8 as
     * omitted, which defaults them to null, null, false, false and true. icon is not null-checked:
     * a null icon simply drops the tile.
     */
    public static final void ListRow_DIANMbU(ob0 icon, long tint, String headline, a60 onClick, String overline, String trailing,
            boolean isBad, boolean external, boolean showChevron, xn composer, int changed, int flags) {
        int dirty = changed;
        // headline and onClick are required: getClass throws NullPointerException on null before
        // any emission.
        headline.getClass();
        onClick.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(-1286097569);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.e(tint) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.f(headline) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onClick) ? 2048 : 1024;
        }
        // subtitle and caption are assigned on every branch so that the defaults can later
        // overwrite them while the originals still decide the dirty bits.
        int subtitleDefault = flags & 0x10;
        String subtitle;
        if (subtitleDefault != 0) {
            dirty |= 0x6000;
            subtitle = overline;
        } else if ((changed & 0x6000) == 0) {
            subtitle = overline;
            dirty |= composerImpl.f(overline) ? 16384 : 8192;
        } else {
            subtitle = overline;
        }
        int captionDefault = flags & 0x20;
        String caption;
        if (captionDefault != 0) {
            dirty |= 0x30000;
            caption = trailing;
        } else if ((0x30000 & changed) == 0) {
            caption = trailing;
            dirty |= composerImpl.f(trailing) ? 131072 : 65536;
        } else {
            caption = trailing;
        }
        int isBadDefault = flags & 0x40;
        if (isBadDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.g(isBad) ? 1048576 : 524288;
        }
        int externalDefault = flags & 0x80;
        if (externalDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.g(external) ? 8388608 : 4194304;
        }
        int chevronDefault = flags & 0x100;
        if (chevronDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.g(showChevron) ? 67108864 : 33554432;
        }
        // 0x2492493 holds bit 0 and the low bit of all nine slots. The expression is false only
        // when each slot reads its low value, which sums to 38347922 (0x2492492).
        if (composerImpl.O(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            if (subtitleDefault != 0) {
                subtitle = null;
            }
            if (captionDefault != 0) {
                caption = null;
            }
            if (isBadDefault != 0) {
                isBad = false;
            }
            if (externalDefault != 0) {
                external = false;
            }
            if (chevronDefault != 0) {
                showChevron = true;
            }
            // showChevron is passed to zm0.j next to onClick, and the row is padded by 16 and 14.
            ho0 rowModifier = qf.O(zm0.j(fc1.a, showChevron, null, onClick, 14), 16.0F, 14.0F);
            ye verticalAlignment = v3.q;
            b61 rowPolicy = a61.a(xe0.e, verticalAlignment, composerImpl, 48);
            int compoundKeyHash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 materialized = xe0.w(composerImpl, rowModifier);
            qn.c_2.getClass();
            composerImpl.Y();
            boolean inserting = composerImpl.R;
            lo nodeFactory = sh0.W;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            ea setPolicy = v3.C;
            x00.C(composerImpl, setPolicy, rowPolicy);
            ea setLocalMap = v3.B;
            x00.C(composerImpl, setLocalMap, localMap);
            ea setKey = v3.D;
            x00.C(composerImpl, setKey, compoundKeyHash);
            x00.y(composerImpl);
            ea setModifier = v3.A;
            x00.C(composerImpl, setModifier, materialized);
            // This group wraps the optional icon. Each icon branch opens its own W key, and the
            // inner group is closed by the following q(false). The outer group stays open until
            // the chevron section.
            composerImpl.W(228989138);
            eo0 base = eo0.a;
            if (icon != null) {
                composerImpl.W(228983402);
                // IconTile uses the same slots for icon and tint, so the bits copy straight
                // across. 0x180 fills the size slot for the fixed 34, and a 12-wide spacer
                // follows.
                IconTile_aM_cp0Q(icon, tint, 34.0F, composerImpl, dirty & 0xe | 0x180 | dirty & 0x70, 0);
                wy.b(composerImpl, fc1.e(base, 12.0F));
            } else {
                composerImpl.W(224065159);
            }
            composerImpl.q(false);
            xh0 weightModifier = new xh0(1.0F, true);
            ll columnPolicy = jl.a(xe0.f, v3.s, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.S);
            ux0 columnLocalMap = composerImpl.l();
            ho0 columnMaterialized = xe0.w(composerImpl, weightModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setPolicy, columnPolicy);
            x00.C(composerImpl, setLocalMap, columnLocalMap);
            x00.C(composerImpl, setKey, columnKeyHash);
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, columnMaterialized);
            ey typographyLocal = on1.a;
            // The headline style is the typography `j` entry copied with p50.i. The changed value
            // dirty >> 6 & 0xe moves the headline slot into slot 0; for example, 256 >> 6 = 4.
            dl1 headlineStyle = dl1.a(((mn1) composerImpl.j(typographyLocal)).j, 0L, 0L, p50.i, null, 0L, 0L, null, 16777211);
            Brand brand = Brand.INSTANCE;
            // A row flagged isBad shows the headline in Brand Bad instead of Ink.
            mk1.b(headline, null, isBad ? brand.getBad_0d7_KjU() : brand.getInk_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    headlineStyle, composerImpl, dirty >> 6 & 0xe, 0, 131066);
            // A null subtitle still opens and closes a group, with a key one lower than the filled
            // branch, so both shapes keep a consistent group structure.
            if (subtitle == null) {
                composerImpl.W(2023345195);
                composerImpl.q(false);
            } else {
                composerImpl.W(2023345196);
                dl1 subtitleStyle = ((mn1) composerImpl.j(typographyLocal)).k;
                mk1.b(subtitle, null, brand.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 384, 0, 131066);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // The caption sits outside the text column, after an 8-wide spacer, and uses the same
            // `k` style and Mute colour as the subtitle.
            if (caption == null) {
                composerImpl.W(229404505);
                composerImpl.q(false);
            } else {
                composerImpl.W(229404506);
                wy.b(composerImpl, fc1.e(base, 8.0F));
                dl1 captionStyle = ((mn1) composerImpl.j(typographyLocal)).k;
                mk1.b(caption, null, brand.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composerImpl, 384, 0, 131066);
                composerImpl.q(false);
            }
            // Both branches end with q(false), which closes the group opened before the icon. The
            // chevron section has no group of its own.
            if (!showChevron) {
                composerImpl.q(false);
            } else {
                ob0 chevronIcon;
                if (external) {
                    // Lazily built and cached vector icon.
                    chevronIcon = dz.a;
                    // dz.a is a static cache shared by every row. The first external row builds
                    // the path and stores it, and every later row reuses that instance.
                    if (chevronIcon == null) {
                        nb0 builder = new nb0("Rounded.NorthEast", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFill = zo1.a;
                        od1 fill = new od1(wk.b);
                        a90 path = new a90((byte) 1);
                        path.i(9.0F, 6.0F);
                        path.g(9.0F, 6.0F);
                        path.d(0.0F, 0.56F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.f(5.59F);
                        path.g(4.7F, 17.89F);
                        path.d(-0.39F, 0.39F, -0.39F, 1.02F, 0.0F, 1.41F);
                        path.f(0.0F);
                        path.d(0.39F, 0.39F, 1.02F, 0.39F, 1.41F, 0.0F);
                        path.g(17.0F, 8.41F);
                        path.m(14.0F);
                        path.d(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.e(18.0F);
                        path.d(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.m(6.0F);
                        path.d(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.e(10.0F);
                        path.c(9.45F, 5.0F, 9.0F, 5.45F, 9.0F, 6.0F);
                        path.b();
                        nb0.a(builder, path.a, fill);
                        chevronIcon = builder.b();
                        dz.a = chevronIcon;
                    }
                } else {
                    // Non-external rows use the second cache, uy.b, filled the same way the first
                    // time it is found null.
                    chevronIcon = uy.b;
                    if (chevronIcon == null) {
                        nb0 builder = new nb0("AutoMirrored.Rounded.KeyboardArrowRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0,
                                true, 96);
                        int defaultFill = zo1.a;
                        od1 fill = new od1(wk.b);
                        a90 path = new a90((byte) 1);
                        path.i(9.29F, 15.88F);
                        path.g(13.17F, 12.0F);
                        path.g(9.29F, 8.12F);
                        path.d(-0.39F, -0.39F, -0.39F, -1.02F, 0.0F, -1.41F);
                        path.d(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
                        path.h(4.59F, 4.59F);
                        path.d(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
                        path.g(10.7F, 17.3F);
                        path.d(-0.39F, 0.39F, -1.02F, 0.39F, -1.41F, 0.0F);
                        path.d(-0.38F, -0.39F, -0.39F, -1.03F, 0.0F, -1.42F);
                        path.b();
                        nb0.a(builder, path.a, fill);
                        chevronIcon = builder.b();
                        uy.b = chevronIcon;
                    }
                }
                // The chevron is 16 for external rows and 22 otherwise, with 4 of start padding.
                // 3120 (0xC30) sets the low bits of slots 1 and 3.
                long chevronTint = wk.b(0.7F, brand.getMute_0d7_KjU());
                kb0.a(chevronIcon, null, fc1.e(qf.Q(base, 4.0F, 0.0F, 0.0F, 0.0F, 14), external ? 16.0F : 22.0F), chevronTint, composerImpl, 3120, 0);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            // Captures the resolved values, defaults included, that the restart lambda passes back
            // in.
            String finalSubtitle = subtitle;
            String finalCaption = caption;
            boolean finalIsBad = isBad;
            boolean finalExternal = external;
            boolean finalShowChevron = showChevron;
            scope.d = (composerArg, changedArg) -> {
                ListRow_DIANMbU(icon, tint, headline, onClick, finalSubtitle, finalCaption, finalIsBad, finalExternal, finalShowChevron,
                        (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Slots: text 0, onClick 1, modifier 2, enabled 3, loading 4; `flags` bits 4, 8 and 0x10
     * default these to eo0.a, true and false.
     */
    public static final void PrimaryButton(String text, a60 onClick, ho0 modifier, boolean enabled, boolean loading,
            xn composer, int changed, int flags) {
        int dirty = changed;
        text.getClass();
        onClick.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(-514923559);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        int modifierDefault = flags & 4;
        ho0 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int enabledDefault = flags & 8;
        if (enabledDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.g(enabled) ? 2048 : 1024;
        }
        int loadingDefault = flags & 0x10;
        if (loadingDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.g(loading) ? 16384 : 8192;
        }
        // 0x2493 is bit 0 plus the low bit of the five slots; the all-low value is
        // 2+16+128+1024+8192 = 9362.
        if (composerImpl.O(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (modifierDefault != 0) {
                modifier1 = eo0.a;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            if (loadingDefault != 0) {
                loading = false;
            }
            // Loading always blocks clicks. Example: enabled true and loading true gives clickable
            // false.
            boolean clickable = enabled && !loading;
            s51 shape = Pill;
            // The caller's modifier is chained with fc1.a and then fc1.b with 50, a fixed value
            // independent of the label.
            ho0 buttonModifier = fc1.b(modifier1.c(fc1.a), 50.0F);
            xv0 colorDefaults = vh.a;
            Brand brand = Brand.INSTANCE;
            long signalColor = brand.getSignal_0d7_KjU();
            long contentColor = wk.c;
            // While loading, the last two colours equal the first two (Signal and content colour);
            // otherwise they are Line and Mute. ButtonLabelContent receives loading and text, the same pair
            // PrimaryButtonLabel takes. dirty >> 3 & 0xe moves the onClick slot into slot 0; for
            // example, 32 becomes 4.
            xe0.a(onClick, buttonModifier, clickable, shape,
                    vh.a(signalColor, contentColor, loading ? brand.getSignal_0d7_KjU() : brand.getLine_0d7_KjU(),
                    loading ? contentColor : brand.getMute_0d7_KjU(), composerImpl, 0), null, null, qt1.C(-847768631, new ButtonLabelContent(loading, text), composerImpl), composerImpl,
                    dirty >> 3 & 0xe | 0x30030c00, 448);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            // Final copies of the values, defaults included, for the restart lambda.
            ho0 finalModifier = modifier1;
            boolean finalEnabled = enabled;
            boolean finalLoading = loading;
            scope.d = (composerArg, changedArg) -> {
                PrimaryButton(text, onClick, finalModifier, finalEnabled, finalLoading, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Emits a line inset from the start by `size`, 62 when `flags` bit 0 is set. Its restart
     * object is SizeRestarter tagged 1, matching the arguments RowDividerContent forwards.
     */
    public static final void RowDivider_kHDZbjc(float size, xn composer, int changed, int flags) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(314686340);
        int sizeDefault = flags & 1;
        int dirty;
        if (sizeDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.c(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            if (sizeDefault != 0) {
                size = 62.0F;
            }
            long lineColor = Brand.INSTANCE.getLine_0d7_KjU();
            // The 0.5F and the Line colour are constants. 432 (0x1B0) sets both low bits of slots
            // 1 and 2, the slots those two arguments occupy.
            en1.k(qf.Q(eo0.a, size, 0.0F, 0.0F, 0.0F, 14), 0.5F, lineColor, composerImpl, 432);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new SizeRestarter(size, changed, flags, (byte) 1);
        }
    }

    /**
     * Slots: text 0, onClick 1, modifier 2, tint 3; `flags` bit 4 defaults the modifier to eo0.a
     * and bit 8 defaults the tint to Brand Ink.
     */
    public static final void SecondaryButton_ww6aTOc(String text, a60 onClick, ho0 modifier, long tint, xn composer, int changed, int flags) {
        int dirty = changed;
        text.getClass();
        onClick.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(1058751978);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onClick) ? 32 : 16;
        }
        int modifierDefault = flags & 4;
        ho0 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.f(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int tintDefault = flags & 8;
        if (tintDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.e(tint) ? 2048 : 1024;
        }
        // 0x493 is bit 0 plus the low bit of four slots; the all-low value is 2+16+128+1024 =
        // 1170.
        if (composerImpl.O(dirty & 1, (dirty & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                modifier1 = eo0.a;
            }
            if (tintDefault != 0) {
                tint = Brand.INSTANCE.getInk_0d7_KjU();
            }
            s51 shape = Pill;
            ho0 buttonModifier = fc1.b(modifier1, 38.0F);
            xv0 colorDefaults = vh.a;
            // Uses the Paper2 colour with the tint and a fixed 38 from fc1.b. The trailing 324
            // differs from PrimaryButton's 448 in bit 2 (value 4), the bit for the third argument,
            // where this call passes false.
            xe0.a(onClick, buttonModifier, false, shape, vh.a(Brand.INSTANCE.getPaper2_0d7_KjU(), tint, 0L, 0L, composerImpl, 12), null, qf.o(2),
                    qt1.C(1907058138, new StringRowContent(text, (byte) 0), composerImpl), composerImpl, dirty >> 3 & 0xe | 0x30c30c00, 324);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            ho0 finalModifier = modifier1;
            long finalTint = tint;
            scope.d = (composerArg, changedArg) -> {
                SecondaryButton_ww6aTOc(text, onClick, finalModifier, finalTint, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Draws text with the typography `o` style and 4 of start padding. `flags` bit 2 defaults the
     * modifier and bit 4 defaults the tint to Brand Mute.
     */
    public static final void SectionLabel_FNF3uiM(String text, ho0 modifier, long tint, xn composer, int changed, int flags) {
        int dirty = changed;
        text.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(1111821851);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(text) ? 4 : 2) | changed;
        }
        int modifierDefault = flags & 2;
        ho0 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int tintDefault = flags & 4;
        if (tintDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.e(tint) ? 256 : 128;
        }
        if (composerImpl.O(dirty & 1, (dirty & 0x93) != 146)) {
            if (modifierDefault != 0) {
                modifier1 = eo0.a;
            }
            if (tintDefault != 0) {
                tint = Brand.INSTANCE.getMute_0d7_KjU();
            }
            dl1 labelStyle = ((mn1) composerImpl.j(on1.a)).o;
            // 0x38e keeps the text slot and the tint slot but drops the modifier slot, because a
            // new modifier built by qf.Q is passed instead of the caller's.
            mk1.b(text, qf.Q(modifier1, 4.0F, 0.0F, 0.0F, 0.0F, 14), tint, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composerImpl,
                    dirty & 0x38e, 0, 131064);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            ho0 finalModifier = modifier1;
            long finalTint = tint;
            scope.d = (composerArg, changedArg) -> {
                SectionLabel_FNF3uiM(text, finalModifier, finalTint, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Draws an 8-sized shape whose colour comes from color(light). The enum is compared by ordinal
     * through d, so the dirty bits follow the enum constant rather than object identity.
     */
    public static final void StatusDot(Light light, ho0 modifier, xn composer, int changed, int flags) {
        light.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(-1012475255);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.d(light.ordinal()) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = flags & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(modifier) ? 32 : 16;
        }
        // Only slots 0 and 1 take part: 0x13 keeps bits 0, 1 and 4, and the all-low value is 2 +
        // 16 = 18.
        if (composerImpl.O(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                modifier = eo0.a;
            }
            wf.a(zm0.e(fs.f(fc1.e(modifier, 8.0F), t51.a), color(light), xe0.p), composerImpl, 0);
        } else {
            composerImpl.R();
        }
        n21 scope = composerImpl.s();
        if (scope != null) {
            ho0 finalModifier = modifier;
            scope.d = (composerArg, changedArg) -> {
                StatusDot(light, finalModifier, (xn) composerArg, i10.P(changed | 1), flags);
                return fo1.a;
            };
        }
    }

    /**
     * Maps each Light to a Brand colour: OK to Ok, BAD to Bad, WAIT to Signal, and OFF to Mute
     * passed through wk.b with 0.5F. A null light throws NullPointerException at getClass.
     */
    public static final long color(Light light) {
        light.getClass();
        switch (light) {
            case OK:
                return Brand.INSTANCE.getOk_0d7_KjU();
            case BAD:
                return Brand.INSTANCE.getBad_0d7_KjU();
            case WAIT:
                return Brand.INSTANCE.getSignal_0d7_KjU();
            case OFF:
                return wk.b(0.5F, Brand.INSTANCE.getMute_0d7_KjU());
            // Reached only by a constant outside the four handled cases; c.m() runs and 0L is
            // returned.
            default:
                c.m();
                return 0L;
        }
    }

    /**
     * Exposes the same CardShape instance BrandCard uses, so other code can match its corners.
     */
    public static final s51 getCardShape() {
        return CardShape;
    }

    /**
     * Text body for SecondaryButton using the `k` style copied with p50.j. The content receiver is
     * null-checked but not otherwise read.
     */
    public static fo1 SecondaryButtonLabel(String text, c61 content, xn composer, int changed) {
        content.getClass();
        // The test is false only when bit 4 is set and bit 0 is clear; 0x11 keeps exactly those
        // two bits.
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        i70 composerImpl = (i70) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            mk1.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    dl1.a(((mn1) composerImpl.j(on1.a)).k, 0L, 0L, p50.j, null, 0L, 0L, null, 16777211), composerImpl, 0, 0, 131070);
        } else {
            composerImpl.R();
        }
        return fo1.a;
    }

    /**
     * Restarts BrandMark with bit 0 added to the original changed value and the original flags.
     */
    public static fo1 BrandMarkContent(float size, int changed, int flags, xn composer, int changed1) {
        BrandMark_kHDZbjc(size, composer, i10.P(changed | 1), flags);
        return fo1.a;
    }

    /**
     * Paints the brand mark scaled by the draw width: a two-stop gradient from qf.g's colour to
     * Brand Signal, an outlined second shape and a final round element. Every geometric value is a
     * fraction of `size`, so the mark scales uniformly.
     */
    public static fo1 drawBrandMark(rx drawScope) {
        drawScope.getClass();
        // Width of the draw area, unpacked from the packed size.
        float size = Float.intBitsToFloat((int) (drawScope.d() >> 32));
        wk[] gradientColors = new wk[2];
        long gradientStart = qf.g(4294937149L);
        gradientColors[0] = new wk(gradientStart);
        gradientColors[1] = new wk(Brand.INSTANCE.getSignal_0d7_KjU());
        List colorList = u5.C(gradientColors);
        long sizeBits = Float.floatToRawIntBits(size);
        // Packs the pair (size, size): the x bits go in the high half and the y bits in the low
        // half. The 0xffffffffL mask stops a negative int from sign-extending over the high half.
        long gradientEnd = Float.floatToRawIntBits(size) & 0xffffffffL | sizeBits << 32;
        nj0 gradient = new nj0(colorList, 0L, gradientEnd);
        // Example for size 36: corner 10.08, packed into both halves of the radius pair, with the
        // gradient running from offset 0L to (36, 36).
        float corner = 0.28F * size;
        rx.A0(drawScope, gradient, 0L, 0L, (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL, null,
                246);
        long white = wk.c;
        // For size 36: offset (11.52, 7.2), extent (12.96, 21.6), corner 3.24 and stroke width
        // 2.52 passed to df1.
        long lensOffset = (long) Float.floatToRawIntBits(0.32F * size) << 32
                | Float.floatToRawIntBits(0.2F * size) & 0xffffffffL;
        long lensSize = (long) Float.floatToRawIntBits(0.36F * size) << 32
                | Float.floatToRawIntBits(0.6F * size) & 0xffffffffL;
        float lensCorner = 0.09F * size;
        drawScope.A(white, lensOffset, lensSize, (long) Float.floatToRawIntBits(lensCorner) << 32 | Float.floatToRawIntBits(lensCorner) & 0xffffffffL,
                new df1(size * 0.07F, 0.0F, 0, 0, 30));
        // For size 36: radius 2.7, centred at (18, 16.2).
        rx.g0(drawScope, white, size * 0.075F,
                (long) Float.floatToRawIntBits(0.5F * size) << 32
                | Float.floatToRawIntBits(size * 0.45F) & 0xffffffffL, 120);
        return fo1.a;
    }

    /**
     * Label body for PrimaryButton. When loading, it shows an 18-sized i11.a with width 2, a 10
     * spacer and a fixed string, so `text` is ignored. Otherwise it shows `text` with the
     * typography `h` style. The two branches use distinct W keys.
     */
    public static fo1 PrimaryButtonLabel(String text, boolean loading, c61 content, xn composer, int changed) {
        content.getClass();
        boolean shouldCompose = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        i70 composerImpl = (i70) composer;
        if (composerImpl.O(forceFlag, shouldCompose)) {
            if (loading) {
                composerImpl.W(-1467558824);
                i11.a(fc1.e(eo0.a, 18.0F), wk.c, 2.0F, 0L, 0, 0.0F, composerImpl, 438);
                wy.b(composerImpl, fc1.h(10.0F));
                mk1.b("\u8bf7\u7a0d\u5019\u2026", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((mn1) composerImpl.j(on1.a)).h, composerImpl, 6, 0, 131070);
                composerImpl.q(false);
            } else {
                composerImpl.W(-1467334167);
                mk1.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mn1) composerImpl.j(on1.a)).h, composerImpl, 0, 0, 131070);
                composerImpl.q(false);
            }
        } else {
            composerImpl.R();
        }
        return fo1.a;
    }

    /**
     * Restarts RowDivider with bit 0 added to the original changed value and the original flags.
     */
    public static fo1 RowDividerContent(float size, int changed, int flags, xn composer, int changed1) {
        RowDivider_kHDZbjc(size, composer, i10.P(changed | 1), flags);
        return fo1.a;
    }
}
