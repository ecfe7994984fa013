/*
 * Renders a labelled card that offers two ways to use the phone from a computer, each row wired to
 * one of the two callbacks the caller passes in. PcWays emits the section label and a card whose
 * content is pcWaysCardBody. Both are skipped when the composer's O check says so. In either case
 * PcWays then stores a PairRestarter in the scope's d field, holding both callbacks and the caller's
 * original changed value; restartPcWaysBody uses the same values to call PcWays again. The two
 * public methods at the end simply forward to these private lambdas.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.a90;
import unnamed.PairScopedContent;
import unnamed.PairRestarter;
import unnamed.eo0;
import unnamed.fo1;
import unnamed.i10;
import unnamed.i70;
import unnamed.ml;
import unnamed.n21;
import unnamed.nb0;
import unnamed.o3;
import unnamed.ob0;
import unnamed.od1;
import unnamed.qf;
import unnamed.qt1;
import unnamed.u5;
import unnamed.wk;
import unnamed.wy;
import unnamed.xn;
import unnamed.zo1;

public final class PcWaysKt {
    public static final void PcWays(a60 onGravityWorldClick, a60 onPcAiClick, xn composer, int changed) {
        // getClass on a null callback throws NullPointerException, so a missing callback fails
        // here, before any composer call.
        onGravityWorldClick.getClass();
        onPcAiClick.getClass();
        i70 composerImpl = (i70) composer;
        composerImpl.X(479209629);
        int dirty;
        // If the caller has not already set bits in mask 6, the result of h on the first callback
        // picks 4 or 2; otherwise the caller's bits are kept unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.h(onGravityWorldClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The second callback works the same way in mask 48, choosing 32 or 16. With changed 0 and
        // both h calls false, dirty is 2|16=18, so (dirty&19)!=18 is false. With both true, dirty
        // is 36, 36&19 is 0, and the test is true.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.h(onPcAiClick) ? 32 : 16;
        }
        // The label and card are emitted only when O returns true; otherwise the else branch calls
        // R and nothing is drawn.
        if (composerImpl.O(dirty & 1, (dirty & 19) != 18)) {
            ComponentsKt.SectionLabel_FNF3uiM("在电脑上用，二选一", qf.Q(eo0.a, 0.0f, 0.0f, 0.0f, 8.0f, 7), 0L, composerImpl, 54, 4);
            ComponentsKt.BrandCard_uFdPcIQ(null, 0.0f, qt1.C(-1945556573, new PairScopedContent(onGravityWorldClick, onPcAiClick, (byte) 2), composerImpl), composerImpl, 432, 1);
        } else {
            composerImpl.R();
        }
        // When s returns null there is no scope to attach a restart entry to, so the method ends
        // here.
        n21 scope = composerImpl.s();
        if (scope == null) {
            return;
        }
        // The original changed value is captured, not dirty, so a rerun recomputes the bits from
        // scratch.
        scope.d = new PairRestarter(onGravityWorldClick, onPcAiClick, changed);
    }

    private static final fo1 restartPcWaysBody(a60 onGravityWorldClick, a60 onPcAiClick, int changed, xn composer, int force) {
        // changed|1 sets the lowest bit before it goes through i10.P; the force argument is not
        // used.
        PcWays(onGravityWorldClick, onPcAiClick, composer, i10.P(changed | 1));
        return fo1.a;
    }

    private static final fo1 pcWaysCardBody(a60 onGravityWorldClick, a60 onPcAiClick, ml scope, xn composer, int changed) {
        scope.getClass();
        i70 composerImpl = (i70) composer;
        // Same gate as in PcWays but with mask 17: changed 16 gives 16!=16, which is false, so
        // only R runs.
        if (composerImpl.O(changed & 1, (changed & 17) != 16)) {
            // The icon path is built at most once while u5.b0 stays non-null; every later
            // composition reuses the cached object.
            ob0 computerIcon = u5.b0;
            if (computerIcon == null) {
                nb0 iconBuilder = new nb0("Rounded.Computer", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = zo1.a;
                od1 fill = new od1(wk.b);
                a90 path = o3.h(20.0f, 18.0f);
                path.d(1.1f, 0.0f, 1.99f, -0.9f, 1.99f, -2.0f);
                path.g(22.0f, 6.0f);
                path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                path.e(4.0f);
                path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                path.n(10.0f);
                path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.e(1.0f);
                path.d(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                path.k(0.45f, 1.0f, 1.0f, 1.0f);
                path.f(22.0f);
                path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                path.k(-0.45f, -1.0f, -1.0f, -1.0f);
                path.f(-3.0f);
                path.b();
                path.i(5.0f, 6.0f);
                path.f(14.0f);
                path.d(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                path.n(8.0f);
                path.d(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                path.e(5.0f);
                path.d(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                path.m(7.0f);
                path.d(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                path.b();
                nb0.a(iconBuilder, path.a, fill);
                computerIcon = iconBuilder.b();
                u5.b0 = computerIcon;
            }
            // Both rows get the same trailing flags; they differ in icon, tint (blue, then
            // violet), title, subtitle and callback, with a divider between them.
            Brand brand = Brand.INSTANCE;
            ComponentsKt.ListRow_DIANMbU(computerIcon, brand.getBlue_0d7_KjU(), "用引力世界", onGravityWorldClick, "电脑上装引力世界，登录这个手机号，自动连上，不用复制。点这里看图文教程", null, false, true, false, composerImpl, 12607872, 352);
            ComponentsKt.RowDivider_kHDZbjc(0.0f, composerImpl, 0, 1);
            ComponentsKt.ListRow_DIANMbU(wy.n(), brand.getViolet_0d7_KjU(), "用电脑上的 AI，如 WorkBuddy", onPcAiClick, "点下面的按钮复制，粘给它。点这里看图文教程", null, false, true, false, composerImpl, 12607872, 352);
        } else {
            composerImpl.R();
        }
        return fo1.a;
    }

    // Entry points for the restart scope and the card content lambda.
    public static fo1 restartPcWays(a60 onGravityWorldClick, a60 onPcAiClick, int changed, xn composer, int force) {
        return restartPcWaysBody(onGravityWorldClick, onPcAiClick, changed, composer, force);
    }

    public static fo1 pcWaysCard(a60 onGravityWorldClick, a60 onPcAiClick, ml scope, xn composer, int changed) {
        return pcWaysCardBody(onGravityWorldClick, onPcAiClick, scope, composer, changed);
    }
}
