/* Replaces the minified name of Kotlin's Function1 as the app's Java code sees it. */
package unnamed;

public interface l60 extends kotlin.jvm.functions.Function1<Object, Object> {
}
