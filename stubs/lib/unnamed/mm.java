/* Replaces the minified androidx.activity ComponentActivity that LoginActivity extends. */
package unnamed;

public class mm extends androidx.activity.ComponentActivity {
}
