/*
 * Supplies the fixed text used by the support dialogs: the agree, disagree and cancel button
 * labels, the agreement and privacy link titles, a welcome line, a feedback title and an example
 * hint. Each piece is one ComposableLambda field, row-scoped for labels shown inside a row and
 * parameterless for standalone text. Each is reached through a public *Content forwarder and a
 * getLambda accessor that returns the stored object. All nine bodies follow one pattern: derive a
 * dirty flag from $changed, run through shouldExecute, or skip to the group end and keep the
 * previous output.
 */
package com.drarovia.eye.ui;

import unnamed.AppTypography;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.FontStyle;
import unnamed.LocalTypography;
import unnamed.RowScope;
import unnamed.ScopedContentLambda;
import unnamed.TextKt;
import kotlin.Unit;

public final class ComposableSingletons$SupportDialogsKt {
    public static final ComposableSingletons$SupportDialogsKt INSTANCE = new ComposableSingletons$SupportDialogsKt();
    /**
     * The nine fields are set once during class initialization and never reassigned in this class,
     * so each getter always hands back the same instance.
     */
    private static ComposableFunction3 agreeButtonLambda = new ComposableLambda(-62023234, false, new ScopedContentLambda((byte) 11));
    private static ComposableFunction3 disagreeButtonLambda = new ComposableLambda(56418240, false, new ScopedContentLambda((byte) 12));
    private static ComposableFunction2 welcomeTextLambda = new ComposableLambda(602929989, false, new ContentLambda((byte) 22));
    private static ComposableFunction3 userAgreementLambda = new ComposableLambda(-1646867911, false, new ScopedContentLambda((byte) 13));
    private static ComposableFunction3 privacyLinkLambda = new ComposableLambda(-711344784, false, new ScopedContentLambda((byte) 14));
    /**
     * cancelButtonLambda and cancelFooterLambda draw the same text in the same color but are
     * distinct objects with distinct keys, so changing one label leaves the other as it is.
     */
    private static ComposableFunction3 cancelButtonLambda = new ComposableLambda(62280527, false, new ScopedContentLambda((byte) 15));
    private static ComposableFunction2 feedbackTitleLambda = new ComposableLambda(-2120655510, false, new ContentLambda((byte) 23));
    private static ComposableFunction2 exampleTextLambda = new ComposableLambda(-1342632966, false, new ContentLambda((byte) 24));
    private static ComposableFunction3 cancelFooterLambda = new ComposableLambda(-874883552, false, new ScopedContentLambda((byte) 16));

    public static Unit cancelFooterContent(RowScope rowScope, Composer composer, int changed) {
        return cancelFooterContentBody(rowScope, composer, changed);
    }

    public static Unit privacyLinkContent(RowScope rowScope, Composer composer, int changed) {
        return privacyLinkContentBody(rowScope, composer, changed);
    }

    public static Unit exampleTextContent(Composer composer, int changed) {
        return exampleTextContentBody(composer, changed);
    }

    public static Unit feedbackTitleContent(Composer composer, int changed) {
        return feedbackTitleContentBody(composer, changed);
    }

    public static Unit disagreeButtonContent(RowScope rowScope, Composer composer, int changed) {
        return disagreeButtonContentBody(rowScope, composer, changed);
    }

    public static Unit userAgreementContent(RowScope rowScope, Composer composer, int changed) {
        return userAgreementContentBody(rowScope, composer, changed);
    }

    public static Unit cancelButtonContent(RowScope rowScope, Composer composer, int changed) {
        return cancelButtonContentBody(rowScope, composer, changed);
    }

    public static Unit agreeButtonContent(RowScope rowScope, Composer composer, int changed) {
        return agreeButtonContentBody(rowScope, composer, changed);
    }

    public static Unit welcomeTextContent(Composer composer, int changed) {
        return welcomeTextContentBody(composer, changed);
    }

    private static final Unit disagreeButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        // A null scope throws NullPointerException before any text is drawn.
        rowScope.getClass();
        // Mask 17 reads bits 4 and 0. $changed = 16 gives 16, so the body counts as clean and is
        // skipped; 0, 1 and 17 all run it.
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Disagree" in Brand's ink2 color, with no style passed.
            TextKt.Text("不同意", null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 390, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit welcomeTextContentBody(Composer $composer, int $changed) {
        // Parameterless bodies use mask 3 instead: $changed = 2 marks them clean, and 0 or 3 marks
        // them dirty.
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // A welcome line in FontStyle.Normal, with the caption style read from LocalTypography
            // at this point in the composition.
            TextKt.Text("欢迎使用 AI 手机盒子", null, 0L, 0L, FontStyle.Normal, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer2.consume(LocalTypography.INSTANCE)).captionStyle, $composer2, 1572870, 0, 131006);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Cancel" in ink2, producing exactly the same output as the cancel footer body below.
            TextKt.Text("取消", null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 390, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit exampleTextContentBody(Composer $composer, int $changed) {
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // An example hint for the feedback field: "For example: the box is connected, but the
            // AI can't tap the screen".
            TextKt.Text("比如：盒子连上了，但 AI 点不动屏幕", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit userAgreementContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // Agreement link title in Brand's signal color. Unlike the login gate labels, it
            // passes no style.
            TextKt.Text("《用户协议》", null, Brand.INSTANCE.getSignal_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 390, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit feedbackTitleContentBody(Composer $composer, int $changed) {
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // Dialog title "Problem feedback", styled the same way as the welcome line.
            TextKt.Text("问题反馈", null, 0L, 0L, FontStyle.Normal, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer2.consume(LocalTypography.INSTANCE)).captionStyle, $composer2, 1572870, 0, 131006);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit agreeButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Agree" in the signal color with FontStyle.Normal; it is the only button label here
            // that sets a font style.
            TextKt.Text("同意", null, Brand.INSTANCE.getSignal_0d7_KjU(), 0L, FontStyle.Normal, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 1573254, 0, 262074);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit privacyLinkContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // Privacy policy title in the signal color, otherwise the same call as the agreement
            // link.
            TextKt.Text("《隐私政策》", null, Brand.INSTANCE.getSignal_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 390, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit cancelFooterContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // The same call as cancelButtonContentBody, kept separate so either label can change on its
            // own.
            TextKt.Text("取消", null, Brand.INSTANCE.getInk2_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 390, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its field unchanged. An underscore in a name stands for the minus sign
     * of that lambda's key, as in _62023234 for -62023234.
     */
    public final ComposableFunction3 getLambda$_62023234$app() {
        return agreeButtonLambda;
    }

    public final ComposableFunction3 getLambda$56418240$app() {
        return disagreeButtonLambda;
    }

    public final ComposableFunction2 getLambda$602929989$app() {
        return welcomeTextLambda;
    }

    public final ComposableFunction3 getLambda$_1646867911$app() {
        return userAgreementLambda;
    }

    public final ComposableFunction3 getLambda$_711344784$app() {
        return privacyLinkLambda;
    }

    public final ComposableFunction3 getLambda$62280527$app() {
        return cancelButtonLambda;
    }

    public final ComposableFunction2 getLambda$_2120655510$app() {
        return feedbackTitleLambda;
    }

    public final ComposableFunction2 getLambda$_1342632966$app() {
        return exampleTextLambda;
    }

    public final ComposableFunction3 getLambda$_874883552$app() {
        return cancelFooterLambda;
    }
}
