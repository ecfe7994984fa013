/* Replaces the minified kotlin.jvm.internal.FunctionReferenceImpl, base of the bound method references. */
package unnamed;

public abstract class b70 extends kotlin.jvm.internal.FunctionReferenceImpl implements zf0 {
    public b70(int arity, Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
