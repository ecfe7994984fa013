/*
 * The app's merged restart blocks over (changed, two captures): tag 0 reruns a task's progress, 6 FocusHero, 12 the
 * Mine screen, 13 its account header, 14 its developer options, 16 a resend card, 17 the resend screen, 18 the
 * support dialogs, 7 the help screen's Faq, 8 its TopBar; the untagged constructor reruns PcWays.
 */
package unnamed;

import com.drarovia.eye.AgentApi;
import com.drarovia.eye.ResendStore;
import com.drarovia.eye.ui.AgentCardKt;
import com.drarovia.eye.ui.Focus;
import com.drarovia.eye.ui.FocusKt;
import com.drarovia.eye.ui.HelpScreenKt;
import com.drarovia.eye.ui.MineActions;
import com.drarovia.eye.ui.MineScreenKt;
import com.drarovia.eye.ui.MineState;
import com.drarovia.eye.ui.PcWaysKt;
import com.drarovia.eye.ui.ResendActions;
import com.drarovia.eye.ui.ResendCardsKt;
import com.drarovia.eye.ui.SupportActions;
import com.drarovia.eye.ui.SupportDialogs;
import com.drarovia.eye.ui.SupportDialogsKt;

/**
 * A p60 restart block: invoke receives a composer and a boxed force value, then reruns the
 * composable chosen by tag with the captured changed flags and the two captures a and b.
 */
public final class PairRestarter implements p60 {
    /** The untagged constructor's own discriminator, outside the byte tags. */
    private static final int PC_WAYS = -1;

    /**
     * Held as an int so that the first constructor's byte tags and the second constructor's
     * PC_WAYS value share one switch.
     */
    private final int tag;
    private final int changed;
    private final Object a;
    private final Object b;

    /**
     * Arguments come in the order tag, changed, a, b; a and b must have the types that the
     * matching case casts them to, for example (MineState, MineActions) for tag 12.
     */
    public PairRestarter(byte tag, int changed, Object a, Object b) {
        this.tag = tag;
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    /**
     * Takes the two PC ways callbacks, and its PC_WAYS tag routes invoke to restartPcWays.
     */
    public PairRestarter(a60 a, a60 b, int changed) {
        this.tag = PC_WAYS;
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Unboxed once and shared by every branch; a force value that is not an Integer throws
        // ClassCastException.
        int f = ((Integer) force).intValue();
        switch (tag) {
            case PC_WAYS:
                return PcWaysKt.restartPcWays((a60) a, (a60) b, changed, (xn) composer, f);
            case 0:
                return AgentCardKt.restartTaskProgress((AgentApi.Task) a, (a60) b, changed, (xn) composer, f);
            case 12:
                return MineScreenKt.restartMineScreen((MineState) a, (MineActions) b, changed, (xn) composer, f);
            case 13:
                return MineScreenKt.restartAccountHeader((MineState) a, (a60) b, changed, (xn) composer, f);
            case 14:
                return MineScreenKt.restartDevOptions((String) a, (l60) b, changed, (xn) composer, f);
            case 16:
                return ResendCardsKt.composeResendCard((ResendStore.Card) a, (ResendActions) b, changed, (xn) composer, f);
            case 17:
                return ResendCardsKt.composeResendScreen((java.util.List) a, (ResendActions) b, changed, (xn) composer, f);
            // The help screen branches cast the composer to UiComposer instead of xn, so callers
            // must pass that type for tags 7 and 8.
            case 7:
                return HelpScreenKt.restartFaq((String) a, (String) b, changed, (UiComposer) composer, f);
            case 8:
                return HelpScreenKt.restartTopBar((String) a, (kotlin.jvm.functions.Function0) b, changed, (UiComposer) composer, f);
            case 18:
                return SupportDialogsKt.restartSupportDialogsUi((SupportDialogs) a, (SupportActions) b, changed, (xn) composer, f);
            // Any tag not listed, including 6, reruns FocusHero with a cast to Focus and b to
            // String.
            default:
                return FocusKt.renderFocusHero((Focus) a, (String) b, changed, (xn) composer, f);
        }
    }
}
