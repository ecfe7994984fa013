/*
 * Supplies the fixed labels used by the resend cards: three row-scoped button labels, plus two
 * parameterless texts for the question of dropping a card. Each ComposableLambda field wraps one
 * private body through its public *Content forwarder, and the getLambda accessors return those
 * same objects. Every body checks its $changed bits and skips to the end of its group when nothing
 * changed. Only the "don't send" label reads a style from LocalTypography; the others pass null.
 */
package com.drarovia.eye.ui;

import unnamed.AppTypography;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.LocalTypography;
import unnamed.RowScope;
import unnamed.ScopedContentLambda;
import unnamed.TextKt;
import kotlin.Unit;

public final class ComposableSingletons$ResendCardsKt {
    public static final ComposableSingletons$ResendCardsKt INSTANCE = new ComposableSingletons$ResendCardsKt();
    /**
     * All five fields are created once at class initialization and never reassigned in this class,
     * so each getter always returns the same instance.
     */
    private static ComposableFunction3 dontSendButtonLambda = new ComposableLambda(331152545, false, new ScopedContentLambda((byte) 8));
    private static ComposableFunction3 deleteButtonLambda = new ComposableLambda(-194290648, false, new ScopedContentLambda((byte) 9));
    private static ComposableFunction3 thinkAgainButtonLambda = new ComposableLambda(1532854314, false, new ScopedContentLambda((byte) 10));
    private static ComposableFunction2 skipCardQuestionLambda = new ComposableLambda(2016626351, false, new ContentLambda((byte) 20));
    private static ComposableFunction2 regenerateWarningLambda = new ComposableLambda(732715184, false, new ContentLambda((byte) 21));

    public static Unit regenerateWarningContent(Composer composer, int changed) {
        return regenerateWarningContentBody(composer, changed);
    }

    public static Unit thinkAgainButtonContent(RowScope rowScope, Composer composer, int changed) {
        return thinkAgainButtonContentBody(rowScope, composer, changed);
    }

    public static Unit skipCardQuestionContent(Composer composer, int changed) {
        return skipCardQuestionContentBody(composer, changed);
    }

    public static Unit dontSendButtonContent(RowScope rowScope, Composer composer, int changed) {
        return dontSendButtonContentBody(rowScope, composer, changed);
    }

    public static Unit deleteButtonContent(RowScope rowScope, Composer composer, int changed) {
        return deleteButtonContentBody(rowScope, composer, changed);
    }

    private static final Unit thinkAgainButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        // A null receiver throws NullPointerException before anything is drawn.
        rowScope.getClass();
        // The body counts as clean only when bit 4 is set and bit 0 is clear, as with $changed =
        // 16; values such as 0 or 17 run the body.
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Think again", with no color or style set.
            TextKt.Text("再想想", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 6, 0, 262142);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit skipCardQuestionContentBody(Composer $composer, int $changed) {
        // With mask 3, only $changed values whose low two bits are 2 count as clean.
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // "Not sending this one?", with no color or style set.
            TextKt.Text("不发这条了？", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit dontSendButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Don't send this one" in Brand's mute color, with the body style read from
            // LocalTypography.
            TextKt.Text("这条不发了", null, Brand.INSTANCE.getMute_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) $composer$iv.consume(LocalTypography.INSTANCE)).bodyStyle, $composer$iv, 6, 0, 131066);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit regenerateWarningContentBody(Composer $composer, int $changed) {
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // Warns that deleting removes this card and this round's image in the album's "pending
            // resend" section, and that it cannot be recovered.
            TextKt.Text("会删掉这张卡片和相册「待补发」里这一期的图，删了找不回来。", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit deleteButtonContentBody(RowScope rowScope, Composer $composer, int $changed) {
        rowScope.getClass();
        boolean $dirty$iv = ($changed & 17) != 16;
        int $ijp$handler$iv = $changed & 1;
        ComposerImpl $composer$iv = (ComposerImpl) $composer;
        if ($composer$iv.shouldExecute($ijp$handler$iv, $dirty$iv)) {
            // "Delete" in Brand's bad color, with no style passed.
            TextKt.Text("删掉", null, Brand.INSTANCE.getBad_0d7_KjU(), 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer$iv, 6, 0, 262138);
        } else {
            $composer$iv.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its field unchanged. An underscore in a name stands for the minus sign
     * of that lambda's key, as in _194290648 for -194290648.
     */
    public final ComposableFunction3 getLambda$331152545$app() {
        return dontSendButtonLambda;
    }

    public final ComposableFunction3 getLambda$_194290648$app() {
        return deleteButtonLambda;
    }

    public final ComposableFunction3 getLambda$1532854314$app() {
        return thinkAgainButtonLambda;
    }

    public final ComposableFunction2 getLambda$2016626351$app() {
        return skipCardQuestionLambda;
    }

    public final ComposableFunction2 getLambda$732715184$app() {
        return regenerateWarningLambda;
    }
}
