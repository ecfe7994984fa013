/*
 * Replaces the minified runtime RecomposeScopeImpl. It wraps the real ScopeUpdateScope and registers, at once, a
 * block that calls whatever the app's Java code stores afterwards in d (or in updateBlock) with the wrapped
 * composer, so recomposition reruns the Java composable.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

public final class n21 extends RestartScope {
    public p60 d;

    n21(ScopeUpdateScope scope) {
        scope.updateScope((composer, force) -> {
            p60 block = d != null ? d : updateBlock;
            if (block != null) {
                block.invoke(i70.wrap(composer), force);
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
