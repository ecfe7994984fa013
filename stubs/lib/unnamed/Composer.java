/* Replaces a readable alias of the runtime Composer interface (ComposableSingletons bodies). */
package unnamed;

public interface Composer extends xn {
}
