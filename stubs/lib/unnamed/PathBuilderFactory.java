/* Replaces a readable alias of the outlined "new PathBuilder().moveTo(x, y)" (ComposableSingletons bodies). */
package unnamed;

public final class PathBuilderFactory {
    private PathBuilderFactory() {
    }

    public static PathBuilder startPath(float x, float y) {
        PathBuilder path = new PathBuilder((byte) 1);
        path.moveTo(x, y);
        return path;
    }
}
