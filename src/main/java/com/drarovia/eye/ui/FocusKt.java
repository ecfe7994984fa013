/*
 * Draws two pieces of screen content through the composer. FocusHero stacks, from one Focus, a
 * tinted badge, an optional icon hint, a title, optional detail, an optional tip card and an
 * optional status line. GuideBar draws one segment per step and then a step-count line. Both take
 * colors only from Brand.INSTANCE and take text styles from fields of the mn1 value returned by
 * composer.j(on1.a). Each one folds its arguments' change flags into a dirty mask, then either
 * runs its body or calls composer.R(), and finally stores a restart object in the n21 scope from
 * composer.s().
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.a61;
import unnamed.ad;
import unnamed.b61;
import unnamed.c;
import unnamed.dl1;
import unnamed.PairRestarter;
import unnamed.ea;
import unnamed.eo0;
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
import unnamed.ll;
import unnamed.lo;
import unnamed.mk1;
import unnamed.mn1;
import unnamed.n21;
import unnamed.nh1;
import unnamed.o3;
import unnamed.on1;
import unnamed.p50;
import unnamed.qf;
import unnamed.qn;
import unnamed.sh0;
import unnamed.t51;
import unnamed.ux0;
import unnamed.v3;
import unnamed.wf;
import unnamed.wk;
import unnamed.x00;
import unnamed.xe;
import unnamed.xe0;
import unnamed.xn;
import unnamed.zm0;

// 焦点主视觉与步骤条：方块 + 方块内图标 + 大标题 + 说明 + 状态文字。
public final class FocusKt {
    // 方块直径 + 内图标尺寸。tone=BUSY 或没有图标时用环形进度。
    private static final float kFocusBadge = 120f;
    private static final float kFocusIcon  = 56f;
    private static final float kBusyRing   = 44f;
    private static final float kBusyStroke = 4f;

    // 大标题字号与行高。
    private static final int kTitleSizePx  = 26;
    private static final int kTitleLhPx    = 34;

    /**
     * Renders one Focus. focus must not be null, because focus.getClass() throws before the
     * composer is touched. statusText may be null or empty; in both cases no status line is drawn.
     */
    public static final void FocusHero(Focus focus, String statusText, xn $composer, int $changed) {
        focus.getClass();
        i70 composer = (i70) $composer;
        composer.X(-1479903814);
        int focusDirty = $changed;
        // Bits in mask 6 of $changed describe focus. If the caller left them zero,
        // composer.f(focus) chooses 4 or 2. Mask 48 does the same for statusText, using 32 or 16.
        if ((6 & focusDirty) == 0) {
            focusDirty |= composer.f(focus) ? 4 : 2;
        }
        if ((48 & focusDirty) == 0) {
            focusDirty |= composer.f(statusText) ? 32 : 16;
        }
        // Mask 19 keeps bit 1 plus the markers 2 and 16. The result equals 18 only when both
        // arguments are marked unchanged; for example, a dirty value of 18 passes false as the
        // second argument. When composer.O returns false, the body is skipped in favor of
        // composer.R().
        if (composer.O(focusDirty & 1, (19 & focusDirty) != 18)) {
            Tone tone = focus.getTone();
            Brand brand = Brand.INSTANCE;
            long mainColor;
            switch (tone) {
                case OK:   mainColor = brand.getOk_0d7_KjU(); break;
                case TODO: mainColor = brand.getSignal_0d7_KjU(); break;
                case BUSY: mainColor = brand.getMute_0d7_KjU(); break;
                default: c.m(); return;
            }

            // 整块 Focus 主视觉竖排。
            ho0 columnModifier = qf.P(fc1.a, 12f, 0.0f, 2);
            xe vertical = v3.t;
            ll columnMeasurePolicy = jl.a(xe0.f, vertical, composer, 48);
            // The column and the badge box below follow the same sequence. First a key is hashed
            // from composer.S, composer.l() is read, xe0.w builds the modifier and composer.Y() is
            // called. Then composer.k(sh0.W) runs when composer.R is true, or composer.i0()
            // otherwise. Only after that are the measure policy, local map, key and modifier
            // written through x00.C, with x00.y between them.
            int compositeKeyHash = Long.hashCode(composer.S);
            ux0 currentCompositionLocalMap = composer.l();
            ho0 materialize = xe0.w(composer, columnModifier);
            qn.c_2.getClass();
            composer.Y();
            boolean inserting = composer.R;
            lo nodeFactory = sh0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            ea setMeasurePolicy = v3.C;
            x00.C(composer, setMeasurePolicy, columnMeasurePolicy);
            ea setLocalMap = v3.B;
            x00.C(composer, setLocalMap, currentCompositionLocalMap);
            ea setCompositeKey = v3.D;
            x00.C(composer, setCompositeKey, Integer.valueOf(compositeKeyHash));
            x00.y(composer);
            ea setModifier = v3.A;
            x00.C(composer, setModifier, materialize);

            // 方块：tone 色 12% 透明度打底。
            ho0 badgeModifier = zm0.e(
                    fs.f(fc1.e(eo0.a, kFocusBadge), t51.a),
                    wk.b(0.12f, mainColor),
                    xe0.p);
            // When onIcon is set, zm0.j wraps the badge modifier with the icon hint and the
            // callback. If zm0.j returns null, the unwrapped modifier is kept, so the badge still
            // draws.
            a60 onIcon = focus.getOnIcon();
            if (onIcon != null) {
                ho0 clickableBadge = zm0.j(
                        badgeModifier,
                        false,
                        focus.getIconHint(),
                        onIcon,
                        13);
                if (clickableBadge != null) badgeModifier = clickableBadge;
            }
            gn0 rowMeasurePolicy = wf.c(v3.k, false);
            int badgeKeyHash = Long.hashCode(composer.S);
            ux0 badgeLocalMap = composer.l();
            ho0 badgeMaterialized = xe0.w(composer, badgeModifier);
            composer.Y();
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            x00.C(composer, setMeasurePolicy, rowMeasurePolicy);
            x00.C(composer, setLocalMap, badgeLocalMap);
            x00.C(composer, setCompositeKey, Integer.valueOf(badgeKeyHash));
            x00.y(composer);
            x00.C(composer, setModifier, badgeMaterialized);
            if (focus.getTone() == Tone.BUSY || focus.getIcon() == null) {
                composer.W(1644276627);
                i11.a(
                        fc1.e(eo0.a, kBusyRing),
                        brand.getSignal_0d7_KjU(),
                        kBusyStroke,
                        0L,
                        0,
                        0.0f,
                        composer,
                        390);
                composer.q(false);
            } else {
                composer.W(1644401836);
                kb0.a(
                        focus.getIcon(),
                        null,
                        fc1.e(eo0.a, kFocusIcon),
                        mainColor,
                        composer,
                        432,
                        0);
                composer.q(false);
            }
            // Closes the badge box. The column stays open until the last composer.q(true).
            composer.q(true);

            // 图标说明（可选），显示在方块下方。
            String iconHint = focus.getIconHint();
            // Each branch pairs composer.W with composer.q(false) under its own key. A missing
            // hint draws nothing but still opens and closes a group.
            if (iconHint == null) {
                composer.W(-750925866);
                composer.q(false);
            } else {
                composer.W(-750925865);
                ComponentsKt.Gap_8Feqmps(10.0f, composer, 6);
                dl1 iconHintStyle = ((mn1) composer.j(on1.a)).l;
                mk1.b(
                        iconHint,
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
                        iconHintStyle,
                        composer,
                        0,
                        0,
                        131066);
                composer.q(false);
            }
            // The gap is chosen so the title sits at a similar depth either way. With a hint the
            // spacing is 10, then the hint text, then 12; without a hint it is a single gap of 22.
            ComponentsKt.Gap_8Feqmps(focus.getIconHint() != null ? 12f : 22f, composer, 0);

            // 大标题。
            mk1.b(
                    focus.getTitle(),
                    null,
                    0L,
                    i10.u(kTitleSizePx),
                    p50.k,
                    0L,
                    new nh1(3),
                    i10.u(kTitleLhPx),
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    1597440,
                    48,
                    258990);

            // detail（可选）。
            String detail = focus.getDetail();
            // Unlike the hint, both detail branches share one composer.q(false) placed after the
            // if/else. Whichever W is opened is therefore closed exactly once. The tip below
            // follows the same pattern.
            if (detail == null) {
                composer.W(-750611495);
            } else {
                composer.W(-750611494);
                ComponentsKt.Gap_8Feqmps(8.0f, composer, 6);
                dl1 detailStyle = ((mn1) composer.j(on1.a)).j;
                mk1.b(
                        detail,
                        null,
                        brand.getInk2_0d7_KjU(),
                        0L,
                        null,
                        0L,
                        new nh1(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        detailStyle,
                        composer,
                        0,
                        0,
                        130042);
            }
            composer.q(false);

            // tip（可选）——Paper2 打底的圆角提示卡。
            String tip = focus.getTip();
            if (tip == null) {
                composer.W(-750439941);
            } else {
                composer.W(-750439940);
                ComponentsKt.Gap_8Feqmps(16.0f, composer, 6);
                dl1 tipBody = ((mn1) composer.j(on1.a)).j;
                // The tip reuses the detail body style (field j), copied through dl1.a with p50.i.
                // The title instead passes p50.k directly.
                dl1 tipStyle = dl1.a(tipBody, 0L, 0L, p50.i, null, 0L, 0L, null, 16777211);
                ho0 tipModifier = qf.O(
                        zm0.e(
                                fs.f(eo0.a, t51.a(14.0f)),
                                brand.getPaper2_0d7_KjU(),
                                xe0.p),
                        16.0f,
                        12.0f);
                nh1 centerAlign = new nh1(3);
                mk1.b(
                        tip,
                        tipModifier,
                        0L,
                        0L,
                        null,
                        0L,
                        centerAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        tipStyle,
                        composer,
                        0,
                        0,
                        130044);
            }
            composer.q(false);

            // 状态文字（可选）。
            if (statusText != null && statusText.length() != 0) {
                composer.W(-750098351);
                ComponentsKt.Gap_8Feqmps(12.0f, composer, 6);
                dl1 statusBody = ((mn1) composer.j(on1.a)).k;
                // Moves statusText's flags from mask 48 down into mask 6, the same position focus
                // used above. A dirty 32 becomes 4, and 16 becomes 2.
                int statusChanged = (focusDirty >> 3) & 14;
                mk1.b(
                        statusText,
                        null,
                        brand.getSignalText_0d7_KjU(),
                        0L,
                        null,
                        0L,
                        new nh1(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        statusBody,
                        composer,
                        statusChanged,
                        0,
                        130042);
                composer.q(false);
            } else {
                composer.W(-753957262);
                composer.q(false);
            }
            composer.q(true);
        } else {
            // Runs when composer.O returns false. Nothing is drawn, but the restart scope is still
            // set below.
            composer.R();
        }
        // composer.s() may return null, in which case nothing is stored. The PairRestarter object is built
        // from tag 6, the original $changed (not focusDirty), focus and statusText.
        n21 updateScope = composer.s();
        if (updateScope != null) {
            updateScope.d = new PairRestarter((byte) 6, $changed, focus, statusText);
        }
    }

    // 步骤条：当前步及之前的段高亮，后面跟一行步数文字。
    public static final void GuideBar(int current, int total, ho0 modifier, xn $composer, int $changed, int $default) {
        // current is zero-based and total is the number of segments. When bit 4 of $default is
        // set, the modifier argument is replaced by eo0.a.
        ho0 currentModifier;
        int dirty;
        i70 composer = (i70) $composer;
        composer.X(-1687346609);
        // Mask 6 holds current's state and mask 48 holds total's; composer.d fills each only when
        // the caller passed zero there. Mask 384 holds modifier's state.
        if ((6 & $changed) == 0) {
            dirty = (composer.d(current) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if ((48 & dirty) == 0) {
            dirty |= composer.d(total) ? 32 : 16;
        }
        int modifierDefaultBit = $default & 4;
        // A defaulted modifier is marked 384, so it never counts as changed. The actual default,
        // eo0.a, is applied only inside the body.
        if (modifierDefaultBit != 0) {
            dirty |= 384;
            currentModifier = modifier;
        } else if ((384 & dirty) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
        }
        // 147 is 128|16|2|1. The body can be skipped only when the masked value is 146, which
        // means all three parameters are marked unchanged.
        if (composer.O(dirty & 1, (147 & dirty) != 146)) {
            if (modifierDefaultBit != 0) {
                currentModifier = eo0.a;
            }
            b61 boxMeasurePolicy = a61.a(xe0.e, v3.q, composer, 48);
            int compositeKeyHash = Long.hashCode(composer.S);
            ux0 currentCompositionLocalMap = composer.l();
            ho0 materialize = xe0.w(composer, currentModifier);
            qn.c_2.getClass();
            composer.Y();
            boolean inserting = composer.R;
            lo nodeFactory = sh0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            ea setMeasurePolicy = v3.C;
            x00.C(composer, setMeasurePolicy, boxMeasurePolicy);
            ea setLocalMap = v3.B;
            x00.C(composer, setLocalMap, currentCompositionLocalMap);
            ea setCompositeKey = v3.D;
            x00.C(composer, setCompositeKey, Integer.valueOf(compositeKeyHash));
            x00.y(composer);
            ea setModifier = v3.A;
            x00.C(composer, setModifier, materialize);
            // Segments are laid out by a61.a with 5.0 of spacing between them, inside the outer
            // box opened above.
            ad spacedBy = new ad(
                    5.0f,
                    new c((byte) 3));
            b61 columnMeasurePolicy = a61.a(spacedBy, v3.p, composer, 6);
            int segmentsKeyHash = Long.hashCode(composer.S);
            ux0 segmentsLocalMap = composer.l();
            ho0 segmentsMaterialized = xe0.w(composer, eo0.a);
            composer.Y();
            if (composer.R) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }
            x00.C(composer, setMeasurePolicy, columnMeasurePolicy);
            x00.C(composer, setLocalMap, segmentsLocalMap);
            x00.C(composer, setCompositeKey, Integer.valueOf(segmentsKeyHash));
            x00.y(composer);
            x00.C(composer, setModifier, segmentsMaterialized);
            composer.W(-307657172);
            // Step indices run from 0 to total-1, and step <= current chooses Signal, otherwise
            // Line. With current 1 and total 4, steps 0 and 1 are Signal and steps 2 and 3 are
            // Line. A negative current highlights none, and current >= total highlights all. If
            // total <= 0, no segments are drawn but the text is still printed.
            for (int step = 0; step < total; step++) {
                ho0 segmentModifier = zm0.e(
                        fs.f(
                                fc1.b(
                                        fc1.h(22.0f),
                                        6.0f),
                                t51.a),
                        step <= current ? Brand.INSTANCE.getSignal_0d7_KjU() : Brand.INSTANCE.getLine_0d7_KjU(),
                        xe0.p);
                wf.a(segmentModifier, composer, 0);
            }
            composer.q(false);
            // Closes the segment row. The step text that follows is placed in the outer box, which
            // the final composer.q(true) closes.
            composer.q(true);

            // 文本：第 N 步，共 M 步。
            String stepText = o3.l("  第 ", current + 1, " 步，共 ", total, " 步");
            dl1 numStyle = ((mn1) composer.j(on1.a)).k;
            mk1.b(
                    stepText,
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
                    numStyle,
                    composer,
                    0,
                    0,
                    131066);
            composer.q(true);
        } else {
            composer.R();
        }
        n21 updateScope = composer.s();
        if (updateScope != null) {
            // currentModifier is copied into an effectively final local so the lambda can capture
            // it. It holds the passed modifier, or eo0.a only if the modifier was defaulted and
            // the body ran. The lambda passes $default again, so every rerun applies the default
            // the same way.
            ho0 restartModifier = currentModifier;
            updateScope.d = (restartComposer, force) -> guideBarRestart(current, total, restartModifier, $changed, $default, (xn) restartComposer, ((Integer) force).intValue());
        }
    }

    /**
     * Calls FocusHero again with the original $changed ORed with 1 and passed through i10.P;
     * $force is ignored. Returns fo1.a.
     */
    private static final fo1 focusHeroRestart(Focus focus, String statusText, int $changed, xn $composer, int $force) {
        FocusHero(focus, statusText, $composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * Calls GuideBar again with the same current, total, modifier and $default, and with $changed
     * ORed with 1 through i10.P. $force is ignored.
     */
    private static final fo1 guideBarRestart(
            int current, int total, ho0 modifier, int $changed, int $default, xn $composer, int $force) {
        GuideBar(current, total, modifier, $composer, i10.P($changed | 1), $default);
        return fo1.a;
    }

    /**
     * Public entry point that forwards its arguments unchanged to focusHeroRestart and returns its
     * fo1 result.
     */
    public static fo1 renderFocusHero(
            Focus focus, String statusText, int changed, xn composer, int forced) {
        return focusHeroRestart(focus, statusText, changed, composer, forced);
    }
}
