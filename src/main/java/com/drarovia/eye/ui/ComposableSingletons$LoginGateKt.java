/*
 * Supplies the login gate's two link labels, for the user agreement and the privacy policy. Each
 * is built once as a row-scoped ComposableLambda and handed out through its getter. Both bodies
 * draw bracketed text in the signalText color with the link style from LocalTypography, and they
 * skip redrawing when the $changed flags show no change.
 */
package com.drarovia.eye.ui;

import unnamed.AppTypography;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.LocalTypography;
import unnamed.RowScope;
import unnamed.ScopedContentLambda;
import unnamed.TextKt;
import unnamed.TextStyle;
import kotlin.Unit;

public final class ComposableSingletons$LoginGateKt {
    public static final ComposableSingletons$LoginGateKt INSTANCE = new ComposableSingletons$LoginGateKt();
    /**
     * Both fields are set once during class initialization and never reassigned in this class, so
     * repeated getter calls return the same objects.
     */
    private static ComposableFunction3 userAgreementLambda = new ComposableLambda(-1960573329, false, new ScopedContentLambda((byte) 6));
    private static ComposableFunction3 privacyPolicyLambda = new ComposableLambda(569807142, false, new ScopedContentLambda((byte) 7));

    public static Unit userAgreementContent(RowScope rowScope, Composer composer, int changed) {
        return userAgreementContentBody(rowScope, composer, changed);
    }

    public static Unit privacyPolicyContent(RowScope rowScope, Composer composer, int changed) {
        return privacyPolicyContentBody(rowScope, composer, changed);
    }

    private static final Unit userAgreementContentBody(RowScope rowScope, Composer $composer, int $changed) {
        // A null scope throws NullPointerException here before anything is drawn.
        rowScope.getClass();
        // Bits 4 and 0 decide the outcome: $changed = 16 counts as clean and the group is skipped,
        // while 0, 1 or 17 run the body.
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            TextKt.Text("《用户协议》", null, Brand.INSTANCE.getSignalText_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer$iv.consume(LocalTypography.INSTANCE)).linkStyle, $composer$iv, 390, 0, 131066);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit privacyPolicyContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // Reading the style into a local first gives the same result as the inline read in the
            // agreement body above.
            TextStyle textStyle = ((AppTypography) $composer$iv.consume(LocalTypography.INSTANCE)).linkStyle;
            TextKt.Text("《隐私政策》", null, Brand.INSTANCE.getSignalText_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, $composer$iv, 390, 0, 131066);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the agreement label; the next getter returns the privacy label.
     */
    public final ComposableFunction3 getLambda$_1960573329$app() {
        return userAgreementLambda;
    }

    public final ComposableFunction3 getLambda$569807142$app() {
        return privacyPolicyLambda;
    }
}
