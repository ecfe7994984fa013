/* Replaces the minified name of Kotlin's Function0 as the app's Java code sees it: a no-argument callback. */
package unnamed;

@SuppressWarnings("rawtypes")
public interface a60 extends kotlin.jvm.functions.Function0 {
}
