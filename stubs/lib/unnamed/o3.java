/* Replaces a minified class of R8-outlined helpers: string concatenations, and h, a new path already moved to (x, y). */
package unnamed;

public final class o3 {
    private o3() {
    }

    public static a90 h(float x, float y) {
        a90 path = new a90((byte) 1);
        path.i(x, y);
        return path;
    }

    public static String k(String a, int n, String b) {
        return a + n + b;
    }

    public static String l(String a, int n, String b, int m, String c) {
        return a + n + b + m + c;
    }

    public static String m(String a, String b) {
        return a + b;
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }
}
