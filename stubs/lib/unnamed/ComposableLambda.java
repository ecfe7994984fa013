/* Replaces a readable alias of the runtime ComposableLambdaImpl (ComposableSingletons fields). */
package unnamed;

public final class ComposableLambda extends bn {
    public ComposableLambda(int key, boolean tracked, Object block) {
        super(key, tracked, block);
    }
}
