/*
 * The app's merged capture-free scoped composable bodies of the ComposableSingletons classes; tag 3 is the help FAQ
 * list, tags 4 and 5 the home screen's skip-box and unlock hints, 6 and 7 the login gate's agreement links, 8–10 the
 * resend cards' don't-send, delete and think-again buttons, 11–16 the support dialogs' agree, disagree, agreement,
 * privacy, cancel and footer labels.
 */
package unnamed;

import com.drarovia.eye.ui.ComposableSingletons$HelpScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$HomeScreenKt;
import com.drarovia.eye.ui.ComposableSingletons$LoginGateKt;
import com.drarovia.eye.ui.ComposableSingletons$ResendCardsKt;
import com.drarovia.eye.ui.ComposableSingletons$SupportDialogsKt;

/**
 * The tag is fixed at construction, so each instance calls the same composable body every time b
 * runs; one class serves many capture-free bodies by switching on that byte.
 */
public final class ScopedContentLambda implements q60 {
    private final byte tag;

    public ScopedContentLambda(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object b(Object scope, Object composer, Object changed) {
        // The changed argument arrives boxed as an Integer, and its int value is passed unchanged
        // as the flags of whichever body the tag selects.
        int flags = ((Integer) changed).intValue();
        // Tags 3 to 15 each have their own case, and any other value falls to the default. So tag
        // 16, and equally an unlisted tag such as 0 or 2, draws the support dialogs' cancel footer
        // rather than failing.
        switch (tag) {
            case 3:
                // Only tag 3 casts scope to ColumnScope, and every other case casts it to
                // RowScope. A caller that pairs a tag with the wrong scope type gets a
                // ClassCastException here.
                return ComposableSingletons$HelpScreenKt.faqListContent((ColumnScope) scope, (Composer) composer, flags);
            case 4:
                return ComposableSingletons$HomeScreenKt.skipBoxHintContent((RowScope) scope, (Composer) composer, flags);
            case 5:
                return ComposableSingletons$HomeScreenKt.signalHintContent((RowScope) scope, (Composer) composer, flags);
            case 6:
                return ComposableSingletons$LoginGateKt.userAgreementContent((RowScope) scope, (Composer) composer, flags);
            case 7:
                return ComposableSingletons$LoginGateKt.privacyPolicyContent((RowScope) scope, (Composer) composer, flags);
            case 8:
                return ComposableSingletons$ResendCardsKt.dontSendButtonContent((RowScope) scope, (Composer) composer, flags);
            case 9:
                return ComposableSingletons$ResendCardsKt.deleteButtonContent((RowScope) scope, (Composer) composer, flags);
            case 10:
                return ComposableSingletons$ResendCardsKt.thinkAgainButtonContent((RowScope) scope, (Composer) composer, flags);
            case 11:
                return ComposableSingletons$SupportDialogsKt.agreeButtonContent((RowScope) scope, (Composer) composer, flags);
            case 12:
                return ComposableSingletons$SupportDialogsKt.disagreeButtonContent((RowScope) scope, (Composer) composer, flags);
            case 13:
                // Tags 6 and 13 both call a userAgreementContent, but from different singleton
                // classes: tag 6 uses the login gate's and tag 13 the support dialogs'.
                return ComposableSingletons$SupportDialogsKt.userAgreementContent((RowScope) scope, (Composer) composer, flags);
            case 14:
                return ComposableSingletons$SupportDialogsKt.privacyLinkContent((RowScope) scope, (Composer) composer, flags);
            case 15:
                return ComposableSingletons$SupportDialogsKt.cancelButtonContent((RowScope) scope, (Composer) composer, flags);
            default:
                return ComposableSingletons$SupportDialogsKt.cancelFooterContent((RowScope) scope, (Composer) composer, flags);
        }
    }
}
