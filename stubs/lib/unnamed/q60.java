/*
 * Replaces the minified 3-argument composable lambda type (scope, composer, changed). Its single abstract method
 * is b; invoke, Kotlin's Function3 entry, calls it.
 */
package unnamed;

public interface q60 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object b(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return b(scope, composer, changed);
    }
}
