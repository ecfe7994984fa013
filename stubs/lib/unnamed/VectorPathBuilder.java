/* Replaces a readable alias of the vector PathBuilder (help screen's chevrons); the same builder as PathBuilder. */
package unnamed;

public final class VectorPathBuilder extends PathBuilder {
    public VectorPathBuilder(byte tag) {
        super(tag);
    }
}
