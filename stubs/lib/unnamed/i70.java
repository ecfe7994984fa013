/*
 * Replaces the minified runtime ComposerImpl that the app's Java composables drive by hand. It is a wrapper: it
 * holds the real androidx Composer and forwards each obfuscated call to it. The fields R (inserting) and S
 * (composite key hash) are refreshed after every forwarded call. One wrapper exists per real composer, so
 * every helper that touches the real composer keeps the same fields current.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import java.util.Map;
import java.util.WeakHashMap;

public class i70 implements xn, Composer, UiComposer {
    private static final Map<androidx.compose.runtime.Composer, UiComposerImpl> WRAPPERS = new WeakHashMap<>();

    /** The real composer every call goes to. */
    public final androidx.compose.runtime.Composer real;
    /** Whether the composer is inserting new groups (real composer's inserting). */
    public boolean R;
    /** The composite key hash of the current group. */
    public long S;

    i70(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The wrapper of a real composer, created on first use. */
    public static UiComposerImpl wrap(androidx.compose.runtime.Composer real) {
        synchronized (WRAPPERS) {
            UiComposerImpl w = WRAPPERS.get(real);
            if (w == null) {
                w = new UiComposerImpl(real);
                WRAPPERS.put(real, w);
            }
            w.sync();
            return w;
        }
    }

    /** The real composer behind whatever composer object the app's Java code passes around. */
    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        return composer instanceof i70 ? ((i70) composer).real : (androidx.compose.runtime.Composer) composer;
    }

    /** Refreshes R and S from the real composer. */
    public void sync() {
        R = real.getInserting();
        S = real.getCompositeKeyHashCode();
    }

    public i70 X(int key) {
        real.startRestartGroup(key);
        sync();
        return this;
    }

    public boolean O(int force, boolean changed) {
        boolean run = real.shouldExecute(changed, force);
        sync();
        return run;
    }

    public void R() {
        real.skipToGroupEnd();
        sync();
    }

    public void W(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    /** q(true) closes a node, q(false) a replace group. */
    public void q(boolean node) {
        if (node) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public void Y() {
        real.startReusableNode();
        sync();
    }

    public void k(lo factory) {
        real.createNode(factory);
        sync();
    }

    public void i0() {
        real.useNode();
        sync();
    }

    public ux0 l() {
        return new LocalValueMap(real.getCurrentCompositionLocalMap());
    }

    public n21 s() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        return scope == null ? null : new n21(scope);
    }

    public boolean f(Object value) {
        return real.changed(value);
    }

    public boolean g(boolean value) {
        return real.changed(value);
    }

    public boolean d(int value) {
        return real.changed(value);
    }

    public boolean c(float value) {
        return real.changed(value);
    }

    public boolean e(long value) {
        return real.changed(value);
    }

    public boolean h(Object value) {
        return real.changedInstance(value);
    }

    public Object j(ey local) {
        Object value = local.read(real.consume(local.real));
        sync();
        return value;
    }

    public Object L() {
        Object value = real.rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? wn.a : value;
    }

    public void f0(Object value) {
        real.updateRememberedValue(value);
    }
}
