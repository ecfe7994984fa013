/* Replaces the readable alias of q60 that ComposableSingletons fields are typed with. */
package unnamed;

public interface ComposableFunction3 extends q60 {
}
