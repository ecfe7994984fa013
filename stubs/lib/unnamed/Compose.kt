/*
 * Shared plumbing of the replacements in this package: running a real composable at the position of the Java
 * composer, honouring `$default` masks, and turning the packed values the app's Java code passes (colours,
 * text units, Java lambdas) back into real Compose values.
 */
package unnamed

import kotlin.Unit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.Composer as RealComposer

/** Runs [content] as the next child of the Java composer, then refreshes its fields. */
@Suppress("UNCHECKED_CAST")
internal fun xn.emit(content: @Composable () -> Unit) {
    val c = this as i70
    (content as (RealComposer, Int) -> Unit)(c.real, 1)
    c.sync()
}

/** Runs a real composable that returns a value at the position of the Java composer. */
@Suppress("UNCHECKED_CAST")
internal fun <T> xn.compute(block: @Composable () -> T): T {
    val c = this as i70
    val result = (block as (RealComposer, Int) -> T)(c.real, 0)
    c.sync()
    return result
}

/** True when bit [index] of a `$default` mask is clear, i.e. the caller gave that argument. */
internal fun Int.given(index: Int): Boolean = this and (1 shl index) == 0

internal fun color(value: Long): Color = Color(value.toULong())

/** A packed androidx TextUnit (unit type in the high word, float bits in the low word). */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xFF_0000_0000L) {
    0x1_0000_0000L -> Float.fromBits(packed.toInt()).sp
    0x2_0000_0000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

/** A Java 2-argument composable as a real `@Composable () -> Unit`. */
@Suppress("UNCHECKED_CAST")
internal fun content(block: p60): @Composable () -> Unit {
    if (block is bn) return unchecked(block.real)
    val body: @Composable () -> Unit = { block.invoke(i70.wrap(currentComposer), 0) }
    return body
}

/** A Java scoped composable as a real `@Composable T.() -> Unit`. */
@Suppress("UNCHECKED_CAST")
internal fun <T> scoped(block: q60): @Composable T.() -> Unit {
    if (block is bn) return unchecked(block.real)
    val body: @Composable T.() -> Unit = { block.b(nl.of(this), i70.wrap(currentComposer), 0) }
    return body
}

/**
 * A real ComposableLambda is every FunctionN at once, which Kotlin's checked cast to a function type rejects for
 * all arities but 2; an unchecked cast keeps the object as it is.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> unchecked(value: Any): R = value as R
