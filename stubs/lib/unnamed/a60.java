/* Replaces the minified name of Kotlin's Function0 as the decompiled code sees it: a no-argument callback. */
package unnamed;

public interface a60 extends NoArgLambda {
}
