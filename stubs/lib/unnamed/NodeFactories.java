/* Replaces a readable alias of the LayoutNode holder (help screen): LAYOUT_NODE creates layout nodes, as sh0.W. */
package unnamed;

public final class NodeFactories {
    public static final TaggedLambda LAYOUT_NODE = new TaggedLambda((byte) 0);

    private NodeFactories() {
    }
}
