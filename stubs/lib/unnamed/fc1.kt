/*
 * Replaces the minified foundation-layout SizeKt: a fillMaxWidth, b fillMaxSize (fields); b height, c heightIn,
 * e size, h width on the empty modifier.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object fc1 {
    @JvmField val a: o20 = FillModifier(Modifier.fillMaxWidth())
    @JvmField val b: o20 = FillModifier(Modifier.fillMaxSize())

    @JvmStatic fun b(modifier: ho0, height: Float): ho0 = Mod(modifier.unwrap().height(height.dp))

    @JvmStatic fun c(modifier: ho0, min: Float, max: Float): ho0 = Mod(modifier.unwrap().heightIn(min.dp, max.dp))

    @JvmStatic fun e(modifier: ho0, size: Float): ho0 = Mod(modifier.unwrap().size(size.dp))

    @JvmStatic fun h(width: Float): ho0 = Mod(Modifier.width(width.dp))
}
