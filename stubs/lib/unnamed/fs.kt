/* Replaces a minified merged class: a is Canvas(modifier, onDraw), f is Modifier.clip(shape); v caches an icon. */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.Canvas
import androidx.compose.ui.draw.clip

object fs {
    @JvmField var v: ob0? = null

    @JvmStatic fun a(changed: Int, composer: xn, onDraw: l60, modifier: ho0) {
        composer.emit { Canvas(modifier.unwrap()) { onDraw.invoke(rx(this)) } }
    }

    @JvmStatic fun f(modifier: ho0, shape: s51): ho0 = Mod(modifier.unwrap().clip(shape.real))
}
