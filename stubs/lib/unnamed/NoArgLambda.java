/* Replaces the readable alias of Kotlin's Function0 used by the help screen; a60 is one of these. */
package unnamed;

@SuppressWarnings("rawtypes")
public interface NoArgLambda extends kotlin.jvm.functions.Function0 {
}
