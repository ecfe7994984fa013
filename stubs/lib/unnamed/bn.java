/*
 * Replaces the minified runtime ComposableLambdaImpl. It holds a real ComposableLambda whose block wraps the
 * composer it is given before calling the Java block, so a Java composable lambda crosses into real Compose
 * (as a 2- or 3-argument composable) and back.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public class bn implements ComposableFunction2, ComposableFunction3 {
    /** The real lambda, what real composables receive as content. */
    public final ComposableLambda real;

    public bn(int key, boolean tracked, Object block) {
        this(ComposableLambdaKt.composableLambdaInstance(key, tracked, block(block)));
    }

    bn(ComposableLambda real) {
        this.real = real;
    }

    /**
     * The real lambda's block: calls the Java block with the composer wrapped (and a scope object the Java code can
     * cast). Kotlin checks a block's arity before calling it, so a 3-argument (q60) block gets a Function3 and any
     * other a Function2.
     */
    static Object block(Object block) {
        if (block instanceof q60) {
            q60 scoped = (q60) block;
            return (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) ->
                    scoped.b(nl.of(scope), i70.wrap(i70.unwrap(composer)), changed);
        }
        p60 plain = (p60) block;
        return (kotlin.jvm.functions.Function2<Object, Object, Object>) (composer, changed) ->
                plain.invoke(i70.wrap(i70.unwrap(composer)), changed);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function2) real).invoke(i70.unwrap(composer), changed);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object b(Object scope, Object composer, Object changed) {
        return ((kotlin.jvm.functions.Function3) real).invoke(scope, i70.unwrap(composer), changed);
    }
}
