/*
 * Builds a full-screen login gate from its arguments alone. It has a weighted inner column with
 * the brand mark, a title, a description and a hint, then an optional error line, a primary
 * phone-login button, and a row with an agreement phrase and two xe0.g items wired to the
 * agreement and privacy callbacks. The caller owns the busy flag, the error text and all three
 * callbacks, which are only passed on here and never called. Layout blocks open with one fixed
 * call sequence and close with q(true) in reverse order. A restart lambda redraws the screen with
 * the same arguments.
 */
package com.drarovia.eye.ui;

import unnamed.a60;
import unnamed.a61;
import unnamed.b61;
import unnamed.bd;
import unnamed.dl1;
import unnamed.ea;
import unnamed.eo0;
import unnamed.ey;
import unnamed.fc1;
import unnamed.fo1;
import unnamed.ho0;
import unnamed.i10;
import unnamed.i70;
import unnamed.jl;
import unnamed.ll;
import unnamed.lo;
import unnamed.mk1;
import unnamed.mn1;
import unnamed.n21;
import unnamed.n90;
import unnamed.o20;
import unnamed.on1;
import unnamed.qf;
import unnamed.qn;
import unnamed.qt1;
import unnamed.sh0;
import unnamed.ux0;
import unnamed.v3;
import unnamed.x00;
import unnamed.xe;
import unnamed.xe0;
import unnamed.xh0;
import unnamed.xn;
import unnamed.ye;
import unnamed.zm0;

public final class LoginGateKt {
    public static final void LoginGateScreen(boolean actionBusy, String error, a60 onPhoneLogin, a60 onUserAgreementClick, a60 onPrivacyPolicyClick, xn composer, int $changed) {
        i70 composerImpl = (i70) composer;
        composerImpl.X(-454073320);
        // $dirty gives each parameter a three-bit slot, three bits further left per position:
        // actionBusy uses 2/4, error 16/32, onPhoneLogin 128/256, onUserAgreementClick 1024/2048
        // and onPrivacyPolicyClick 8192/16384. A slot is filled here only when the caller left it
        // zero, and it takes the higher value when the g, f or h check returns true.
        int $dirty = $changed;
        if ((6 & $changed) == 0) {
            $dirty |= composerImpl.g(actionBusy) ? 4 : 2;
        }
        if ((48 & $changed) == 0) {
            $dirty |= composerImpl.f(error) ? 32 : 16;
        }
        if ((384 & $changed) == 0) {
            $dirty |= composerImpl.h(onPhoneLogin) ? 256 : 128;
        }
        if ((3072 & $changed) == 0) {
            $dirty |= composerImpl.h(onUserAgreementClick) ? 2048 : 1024;
        }
        if ((24576 & $changed) == 0) {
            $dirty |= composerImpl.h(onPrivacyPolicyClick) ? 16384 : 8192;
        }
        // 9363 keeps bit 0 plus the lower value of every slot, so the test is false only when bit
        // 0 is clear and each slot holds exactly that lower value. For example, $changed 0 with
        // all five checks false gives 2|16|128|1024|8192 = 9362, so R is called and nothing below
        // is rebuilt.
        if (!composerImpl.O($dirty & 1, ($dirty & 9363) != 9362)) {
            composerImpl.R();
        } else {
            o20 fillModifier = fc1.b;
            Brand brand = Brand.INSTANCE;
            ho0 rootModifier = qf.P(qt1.D(zm0.e(fillModifier, brand.getPaper_0d7_KjU(), xe0.p)), 24.0f, 0.0f, 2);
            bd verticalArrangement = xe0.f;
            xe horizontalAlignment = v3.s;
            ll columnPolicy = jl.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
            int hash = Long.hashCode(composerImpl.S);
            ux0 localMap = composerImpl.l();
            ho0 materialized = xe0.w(composerImpl, rootModifier);
            qn.c_2.getClass();
            // Every layout block here repeats this order: policy, local map, hash and modifier are
            // computed first, then Y, then k or i0 as chosen by R, then the x00 calls for policy,
            // local map, hash, x00.y and modifier. A new block must keep that order and add a
            // matching q(true).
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
            x00.C(composerImpl, setModifier, materialized);
            xh0 weightModifier = new xh0(1.0f, true);
            ll innerColumnPolicy = jl.a(xe0.g, horizontalAlignment, composerImpl, 6);
            int hash2 = Long.hashCode(composerImpl.S);
            ux0 localMap2 = composerImpl.l();
            ho0 innerMaterialized = xe0.w(composerImpl, weightModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setMeasurePolicy, innerColumnPolicy);
            x00.C(composerImpl, setLocalMap, localMap2);
            x00.C(composerImpl, setHash, Integer.valueOf(hash2));
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, innerMaterialized);
            ComponentsKt.BrandMark_kHDZbjc(64.0f, composerImpl, 6, 0);
            ComponentsKt.Gap_8Feqmps(24.0f, composerImpl, 6);
            ey localTypography = on1.a;
            // The title "AI phone box" keeps the default colour 0L, so its flags are 6 and 131070.
            // The next two texts pass a brand colour and use 390 (6|384) and 131066, which is
            // 131070 with bit value 4 cleared.
            mk1.b("AI 手机盒子", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((mn1) composerImpl.j(localTypography)).c, composerImpl, 6, 0, 131070);
            ComponentsKt.Gap_8Feqmps(10.0f, composerImpl, 6);
            dl1 descriptionStyle = ((mn1) composerImpl.j(localTypography)).j;
            mk1.b("用手机号和验证码登录，没有账号会自动注册。", null, brand.getInk_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composerImpl, 390, 0, 131066);
            ComponentsKt.Gap_8Feqmps(8.0f, composerImpl, 6);
            dl1 hintStyle = ((mn1) composerImpl.j(localTypography)).k;
            mk1.b("登录后，你电脑上的 AI 才能找到这台手机。", null, brand.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composerImpl, 390, 0, 131066);
            composerImpl.q(true);
            // Null and empty errors both take the empty branch; any other string is shown, even
            // one made only of spaces. Each branch passes its own number to W and ends with
            // q(false), so the paired calls stay equal on both paths.
            if (error == null || error.length() == 0) {
                composerImpl.W(408925716);
                composerImpl.q(false);
            } else {
                composerImpl.W(410459937);
                long errorColor = brand.getBad_0d7_KjU();
                dl1 errorStyle = ((mn1) composerImpl.j(localTypography)).k;
                // The error's slot (16/32/64) moves right three bits into the first-argument slot
                // (2/4/8); for example 32 becomes 4, and 4|432 = 436. 131064 also clears bit value
                // 2, matching the modifier supplied here.
                mk1.b(error, qf.P(eo0.a, 0.0f, 8.0f, 1), errorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composerImpl, (($dirty >> 3) & 14) | 432, 0, 131064);
                composerImpl.q(false);
            }
            // onPhoneLogin's 128..512 shifted right three lands in 16..64, the second-argument
            // slot. actionBusy's 2..8 shifted left twelve lands in 8192..32768 (mask 57344), the
            // fifth-argument slot, and 6 covers the literal label. For example, actionBusy 4 and
            // onPhoneLogin 256 give 32|6|16384 = 16422.
            ComponentsKt.PrimaryButton("手机号登录", onPhoneLogin, null, false, actionBusy, composerImpl, (($dirty >> 3) & 112) | 6 | (($dirty << 12) & 57344), 12);
            ye centerVertically = v3.q;
            xe centerHorizontally = v3.t;
            n90 rowModifier = new n90(centerHorizontally);
            b61 rowPolicy = a61.a(xe0.e, centerVertically, composerImpl, 48);
            int hash3 = Long.hashCode(composerImpl.S);
            ux0 localMap3 = composerImpl.l();
            ho0 rowMaterialized = xe0.w(composerImpl, rowModifier);
            composerImpl.Y();
            if (composerImpl.R) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.i0();
            }
            x00.C(composerImpl, setMeasurePolicy, rowPolicy);
            x00.C(composerImpl, setLocalMap, localMap3);
            x00.C(composerImpl, setHash, Integer.valueOf(hash3));
            x00.y(composerImpl);
            x00.C(composerImpl, setModifier, rowMaterialized);
            dl1 agreementStyle = ((mn1) composerImpl.j(localTypography)).l;
            // The phrase "By logging in you agree to" is followed in the same row by the two xe0.g
            // items.
            mk1.b("登录即表示同意", null, brand.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, agreementStyle, composerImpl, 390, 0, 131066);
            ComposableSingletons$LoginGateKt linkLabels = ComposableSingletons$LoginGateKt.INSTANCE;
            // ($dirty >> 9) & 14 moves onUserAgreementClick's 1024..4096 slot into 2..8, and the
            // privacy call uses >> 12 for its 8192..32768 slot. Each item gets a fixed lambda, so
            // only the callbacks differ between the two.
            xe0.g(onUserAgreementClick, null, false, null, null, null, linkLabels.getLambda$_1960573329$app(), composerImpl, (($dirty >> 9) & 14) | 0x30000000, 510);
            xe0.g(onPrivacyPolicyClick, null, false, null, null, null, linkLabels.getLambda$569807142$app(), composerImpl, (($dirty >> 12) & 14) | 0x30000000, 510);
            composerImpl.q(true);
            ComponentsKt.Gap_8Feqmps(20.0f, composerImpl, 6);
            composerImpl.q(true);
        }
        n21 endRestartGroup = composerImpl.s();
        if (endRestartGroup != null) {
            // Re-invokes this screen with the same arguments when it is recomposed.
            endRestartGroup.d = (restartComposer, force) -> restartLoginGateScreen(actionBusy, error, onPhoneLogin, onUserAgreementClick, onPrivacyPolicyClick, $changed, (xn) restartComposer, (Integer) force);
        }
    }

    private static final fo1 restartLoginGateScreen(boolean actionBusy, String error, a60 onPhoneLogin, a60 onUserAgreementClick, a60 onPrivacyPolicyClick, int $changed, xn composer, int force) {
        // Passes the original $changed with bit 0 forced on rather than $dirty, so the slots are
        // worked out again on each restart; the force value is ignored.
        LoginGateScreen(actionBusy, error, onPhoneLogin, onUserAgreementClick, onPrivacyPolicyClick, composer, i10.P($changed | 1));
        return fo1.a;
    }
}
