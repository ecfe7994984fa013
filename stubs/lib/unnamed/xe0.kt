/*
 * Replaces a minified merged class: Arrangement constants (e Start, f Top, g Center), p RectangleShape,
 * w materializeModifier, h Kotlin's areEqual, and the material3 buttons: a Button, d IconButton, g TextButton,
 * each applying its `$default` mask in material3's parameter order (onClick 0, modifier 1, enabled 2, shape 3,
 * colors 4, elevation 5, border 6, contentPadding 7, interactionSource 8, content 9).
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.ui.graphics.RectangleShape

object xe0 {
    @JvmField val e: ad = ad(Arrangement.Start)
    @JvmField val f: bd = VerticalArrangementSpec(Arrangement.Top)
    @JvmField val g: bd = bd(Arrangement.Center)
    @JvmField val p: s51 = s51(RectangleShape)

    @JvmStatic
    fun w(composer: xn, modifier: ho0): ho0 {
        return Mod.materialize(composer as i70, modifier)
    }

    @JvmStatic
    fun h(a: Any?, b: Any?): Boolean = a == b

    @JvmStatic
    fun a(
        onClick: a60, modifier: ho0?, enabled: Boolean, shape: s51?, colors: ButtonColors?, elevation: Any?,
        contentPadding: PaddingValues?, content: q60, composer: xn, changed: Int, mask: Int,
    ) {
        val body = scoped<RowScope>(content)
        composer.emit {
            Button(
                onClick = { onClick.invoke() },
                modifier = ho0.of(if (mask.given(1)) modifier else null),
                enabled = if (mask.given(2)) enabled else true,
                shape = if (mask.given(3) && shape != null) shape.real else ButtonDefaults.shape,
                colors = if (mask.given(4) && colors != null) colors else ButtonDefaults.buttonColors(),
                elevation = if (mask.given(5)) elevation as ButtonElevation? else ButtonDefaults.buttonElevation(),
                contentPadding = if (mask.given(7) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                content = body,
            )
        }
    }

    /** IconButton; R8 dropped its optional arguments (the nulls) and the enabled placeholder. */
    @JvmStatic
    fun d(changed: Int, composer: xn, onClick: a60, content: p60, a: Any?, b: Any?, c: Any?, enabled: Boolean) {
        val body = content(content)
        composer.emit { IconButton(onClick = { onClick.invoke() }, content = body) }
    }

    @JvmStatic
    fun g(
        onClick: a60, modifier: ho0?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, content: q60,
        composer: xn, changed: Int, mask: Int,
    ) {
        val body = scoped<RowScope>(content)
        composer.emit {
            TextButton(
                onClick = { onClick.invoke() },
                modifier = ho0.of(if (mask.given(1)) modifier else null),
                enabled = if (mask.given(2)) enabled else true,
                content = body,
            )
        }
    }
}
