/* Replaces the readable alias of p60 that ComposableSingletons fields are typed with. */
package unnamed;

public interface ComposableFunction2 extends p60 {
}
