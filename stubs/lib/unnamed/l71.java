/* Replaces the minified androidx.activity lambda group; tag 15 is SystemBarStyle's detectDarkMode of a light bar (never dark). */
package unnamed;

public final class l71 implements l60 {
    final byte tag;

    public l71(byte tag) {
        this.tag = tag;
    }

    @Override
    public Object invoke(Object resources) {
        return Boolean.FALSE;
    }
}
