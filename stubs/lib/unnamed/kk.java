/* Replaces the minified ui ClipboardManager interface (what LocalClipboardManager gives; see n4). */
package unnamed;

public interface kk {
}
