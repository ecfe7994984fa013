/*
 * Builds a login screen that hosts caller-supplied content inside a card-coloured column. The
 * column holds a header row with an xe0.d element wired to onPhoneLogin beside a phone-login
 * label, a small box holding an i11.b call, and a weighted box holding the content. When
 * loadFailed is true, the i11.b call is dropped and the LoadFailed panel is added after the
 * content in the same box. That panel has an icon, two texts and a retry button tied to onRetry.
 * Both composables are stateless, and each registers a restart lambda that redraws it with the
 * same arguments.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.a61;
import unnamed.b61;
import unnamed.c00;
import unnamed.dl1;
import unnamed.ea;
import unnamed.en1;
import unnamed.ey;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.gn0;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i11;
import unnamed.i70;
import unnamed.jl;
import unnamed.l60;
import unnamed.ll;
import unnamed.lo;
import unnamed.mk1;
import unnamed.mn1;
import unnamed.n21;
import unnamed.nh1;
import unnamed.o20;
import unnamed.on1;
import unnamed.p50;
import unnamed.qf;
import unnamed.qn;
import unnamed.qt1;
import unnamed.sh0;
import unnamed.ux0;
import unnamed.v3;
import unnamed.wf;
import unnamed.x00;
import unnamed.xe;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.xn;
import unnamed.ye;
import unnamed.ze;
import unnamed.zm0;

public final class LoginScreenKt {
    public static final void LoginScreen(boolean signalBars, boolean loadFailed, a60 onPhoneLogin, a60 onRetry, l60 content, xn composer, int $changed) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(-478877826);
        // Slots follow the same pattern as the gate: signalBars 2/4, loadFailed 16/32,
        // onPhoneLogin 128/256, onRetry 1024/2048 and content 8192/16384. g checks the two
        // booleans and h checks the callbacks and content.
        int $dirty = $changed;
        if ((6 & $changed) == 0) {
            $dirty |= composerImpl.g(signalBars) ? 4 : 2;
        }
        if ((48 & $changed) == 0) {
            $dirty |= composerImpl.g(loadFailed) ? 32 : 16;
        }
        if ((384 & $changed) == 0) {
            $dirty |= composerImpl.h(onPhoneLogin) ? 256 : 128;
        }
        if ((3072 & $changed) == 0) {
            $dirty |= composerImpl.h(onRetry) ? 2048 : 1024;
        }
        if ((24576 & $changed) == 0) {
            $dirty |= composerImpl.h(content) ? 16384 : 8192;
        }
        // The test matches the gate screen's: 9362 means bit 0 is clear and every slot holds its
        // lower value, in which case R is called and no layout is rebuilt.
        if (!composerImpl.O($dirty & 1, ($dirty & 9363) != 9362)) {
            composerImpl.R();
        } else {
            o20 fillModifier = fc1.b;
            Brand brand = Brand.INSTANCE;
            ho0 columnModifier = qt1.r(qt1.D(zm0.e(fillModifier, brand.getCard_0d7_KjU(), xe0.p)));
            ll columnPolicy = jl.a(xe0.f, v3.s, composerImpl, 0);
            int hash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 columnMaterialized = xe0.w(composerImpl, columnModifier);
            qn.c_2.getClass();
            composerImpl.Y();
            boolean inserting = composerImpl.R;
            lo nodeFactory = sh0.W;
            if (inserting) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            ea setMeasurePolicy = v3.C;
            x00.C(composerImpl, setMeasurePolicy, columnPolicy);
            ea setLocalMap = v3.B;
            x00.C(composerImpl, setLocalMap, localMap);
            Integer boxedHash = Integer.valueOf(hash);
            ea setHash = v3.D;
            x00.C(composerImpl, setHash, boxedHash);
            x00.y(composerImpl);
            ea setModifier = v3.A;
            x00.C(composerImpl, setModifier, columnMaterialized);
            o20 baseModifier = fc1.a;
            ho0 headerModifier = qf.N(baseModifier, 4.0f);
            ye centerVertically = v3.q;
            b61 contentAlignment = a61.a(xe0.e, centerVertically, composerImpl, 48);
            int hash2 = Long.hashCode(composerImpl.S);
            ux0 localMap2 = composerImpl.l();
            ho0 headerMaterialized = xe0.w(composerImpl, headerModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setMeasurePolicy, contentAlignment);
            x00.C(composerImpl, setLocalMap, localMap2);
            x00.C(composerImpl, setHash, Integer.valueOf(hash2));
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, headerMaterialized);
            // onPhoneLogin's 128..512 slot shifted right six becomes the first-argument slot 2..8
            // (256 gives 4), and 1572864 is added as is. The text after it reuses the phone-login
            // label, with typography h passed through dl1.a together with p50.j.
            xe0.d((($dirty >> 6) & 14) | 1_572_864, composerImpl, onPhoneLogin, ComposableSingletons$LoginScreenKt.INSTANCE.getLambda$_2031894522$app(), null, null, null, false);
            mn1 typography = (mn1) composerImpl.j(on1.a);
            mk1.b("手机号登录", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, dl1.a(typography.h, 0L, 0L, p50.j, null, 0L, 0L, null, 16_777_211), composerImpl, 6, 0, 131070);
            composerImpl.q(true);
            // This box is always opened and closed, even when nothing is drawn in it, so the
            // sequence of blocks stays the same whether or not i11.b runs.
            ho0 barsModifier = fc1.b(baseModifier, 2.0f);
            ze topStart = v3.g;
            gn0 barsPolicy = wf.c(topStart, false);
            int hash3 = Long.hashCode(composerImpl.S);
            ux0 localMap3 = composerImpl.l();
            ho0 barsMaterialized = xe0.w(composerImpl, barsModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setMeasurePolicy, barsPolicy);
            x00.C(composerImpl, setLocalMap, localMap3);
            x00.C(composerImpl, setHash, Integer.valueOf(hash3));
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, barsMaterialized);
            // i11.b runs only when signalBars is true and loadFailed is false. For example,
            // signalBars true with loadFailed true takes the empty branch, so a failed load always
            // suppresses it.
            if (!signalBars || loadFailed) {
                composerImpl.W(-25728704);
                composerImpl.q(false);
            } else {
                composerImpl.W(276330785);
                // 438 is 6|48|384, which marks the first three argument slots; here they are fc1.a
                // and two brand colours.
                i11.b(baseModifier, brand.getSignal_0d7_KjU(), brand.getLine_0d7_KjU(), 0, 0.0f, composerImpl, 438);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // The content box is the only child of the column that gets xh0(1.0f, true), applied
            // on top of fc1.a.
            ho0 contentModifier = new xh0(1.0f, true).c(baseModifier);
            gn0 contentPolicy = wf.c(topStart, false);
            int hash4 = Long.hashCode(composerImpl.S);
            ux0 localMap4 = composerImpl.l();
            ho0 contentMaterialized = xe0.w(composerImpl, contentModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setMeasurePolicy, contentPolicy);
            x00.C(composerImpl, setLocalMap, localMap4);
            x00.C(composerImpl, setHash, Integer.valueOf(hash4));
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, contentMaterialized);
            // content is always drawn with fillModifier, its slot moved from 8192..32768 down to
            // 2..8 and then 48 added. LoadFailed is only added after it, so the content stays
            // composed when loading fails.
            en1.b(content, fillModifier, null, composerImpl, (($dirty >> 12) & 14) | 48);
            if (!loadFailed) {
                composerImpl.W(-1344388041);
                composerImpl.q(false);
            } else {
                composerImpl.W(-874577026);
                // onRetry's 1024..4096 slot shifted right nine becomes LoadFailed's own 2..8 slot.
                LoadFailed(onRetry, composerImpl, ($dirty >> 9) & 14);
                composerImpl.q(false);
            }
            composerImpl.q(true);
            // These two q(true) calls balance the content box and then the outer column; the
            // header and the i11.b box were closed earlier.
            composerImpl.q(true);
        }
        n21 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            // Re-invokes this screen with the same arguments when it is recomposed.
            endRestartGroup.d = (restartComposer, force) -> restartLoginScreen(signalBars, loadFailed, onPhoneLogin, onRetry, content, $changed, (xn) restartComposer, (Integer) force);
        }
    }

    private static final fo1 restartLoginScreen(boolean signalBars, boolean loadFailed, a60 onPhoneLogin, a60 onRetry, l60 content, int $changed, xn composer, int force) {
        // The same restart rule applies: the original $changed with bit 0 set, and force ignored.
        LoginScreen(signalBars, loadFailed, onPhoneLogin, onRetry, content, composer, i10.P($changed | 1));
        return fo1.a;
    }

    /**
     * Builds the failure panel: a card-coloured column passed through qf.N with 32f, holding an
     * icon tile in the mute colour, a title, a hint and a retry button.
     */
    private static final void LoadFailed(a60 onRetry, xn composer, int $changed) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(1716802693);
        int $dirty = $changed;
        if ((6 & $changed) == 0) {
            $dirty |= composerImpl.h(onRetry) ? 4 : 2;
        }
        // With one parameter the mask is 3, so the test is false only when $dirty is exactly 2:
        // bit 0 clear and onRetry's slot at its lower value.
        if (!composerImpl.O(1 & $dirty, ($dirty & 3) != 2)) {
            composerImpl.R();
        } else {
            Brand brand = Brand.INSTANCE;
            ho0 panelModifier = qf.N(zm0.e(fc1.b, brand.getCard_0d7_KjU(), xe0.p), 32.0f);
            xe centerHorizontally = v3.t;
            ll columnPolicy = jl.a(xe0.g, centerHorizontally, composerImpl, 54);
            int hash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 panelMaterialized = xe0.w(composerImpl, panelModifier);
            qn.c_2.getClass();
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(sh0.W);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, v3.C, columnPolicy);
            x00.C(composerImpl, v3.B, localMap);
            Integer boxedHash = Integer.valueOf(hash);
            x00.C(composerImpl, v3.D, boxedHash);
            x00.y(composerImpl);
            x00.C(composerImpl, v3.A, panelMaterialized);
            ComponentsKt.IconTile_aM_cp0Q(c00.A(), brand.getMute_0d7_KjU(), 64.0f, composerImpl, 432, 0);
            ComponentsKt.Gap_8Feqmps(16.0f, composerImpl, 6);
            ey localTypography = on1.a;
            // The title reads "Login page didn't open", using typography h and the default colour.
            mk1.b("登录页没打开", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mn1) composerImpl.j(localTypography)).h, composerImpl, 6, 0, 131070);
            ComponentsKt.Gap_8Feqmps(6.0f, composerImpl, 6);
            dl1 hintStyle = ((mn1) composerImpl.j(localTypography)).k;
            // The hint reads "Check the phone network, then tap retry" and adds nh1(3). Its mask
            // 130042 is 131066 with bit value 1024 cleared, which is the only change from a hint
            // call that supplies just a colour.
            mk1.b("检查一下手机网络，再点重试", null, brand.getInk2_0d7_KjU(), 0L, null, 0L, new nh1(3), 0L, 0, false, 0, 0, hintStyle, composerImpl, 390, 0, 130042);
            ComponentsKt.Gap_8Feqmps(24.0f, composerImpl, 6);
            // onRetry's 2..8 slot shifted left three becomes the second-argument slot 16..64; for
            // example 4 gives 32, so 38 with the 6. The fifth argument is the literal false, and
            // the last value is 28 rather than the 12 the gate passes with actionBusy.
            ComponentsKt.PrimaryButton("重试", onRetry, null, false, false, composerImpl, 6 | (($dirty << 3) & 112), 28);
            composerImpl.q(true);
        }
        n21 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            // Re-invokes this panel with the same arguments when it is recomposed.
            endRestartGroup.d = (restartComposer, force) -> restartLoadFailed(onRetry, $changed, (xn) restartComposer, (Integer) force);
        }
    }

    private static final fo1 restartLoadFailed(a60 onRetry, int $changed, xn composer, int force) {
        LoadFailed(onRetry, composer, i10.P($changed | 1));
        return fo1.a;
    }
}
