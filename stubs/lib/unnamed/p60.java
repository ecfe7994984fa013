/*
 * Replaces the minified name of Kotlin's Function2: a composable `() -> Unit` called as (composer, changed), or a
 * restart block called as (composer, force).
 */
package unnamed;

public interface p60 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
