/*
 * Provides one shared, parameterless ComposableLambda that shows a note about the hub address, and
 * skips redrawing when its $changed flags show no change.
 */
package com.drarovia.eye.ui;

import unnamed.ComposableFunction2;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.TextKt;
import kotlin.Unit;

public final class ComposableSingletons$MineScreenKt {
    public static final ComposableSingletons$MineScreenKt INSTANCE = new ComposableSingletons$MineScreenKt();
    private static ComposableFunction2 relayAddressNoteLambda = new ComposableLambda(-1761173549, false, new ContentLambda((byte) 19));

    public static Unit relayAddressNoteContent(Composer composer, int changed) {
        return relayAddressNoteContentBody(composer, changed);
    }

    private static final Unit relayAddressNoteContentBody(Composer $composer, int $changed) {
        // After masking with 3, $changed = 2 leaves 2, so the body may be skipped; 0 or 3 make it
        // run.
        boolean $dirty = ($changed & 3) != 2;
        int $ijp$handler = $changed & 1;
        ComposerImpl $composer2 = (ComposerImpl) $composer;
        if ($composer2.shouldExecute($ijp$handler, $dirty)) {
            // Reads "Hub address (auto = LAN auto-discovery)". It passes zero for the color and
            // null for the style, so neither is set here.
            TextKt.Text("中枢地址（auto = 局域网自动发现）", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 6, 0, 262142);
        } else {
            $composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final ComposableFunction2 getLambda$_1761173549$app() {
        return relayAddressNoteLambda;
    }
}
