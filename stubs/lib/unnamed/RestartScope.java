/* Replaces a readable alias of the runtime's restart scope; updateBlock reruns the composable (see n21). */
package unnamed;

public class RestartScope {
    public p60 updateBlock;
}
