/*
 * Replaces the minified foundation Arrangement.SpacedAligned (Arrangement.spacedBy): holds a real horizontal
 * arrangement. xe0.e (Arrangement.Start) is one too.
 */
package unnamed

import kotlin.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

open class ad internal constructor(@JvmField val real: Arrangement.Horizontal) {
    /** spacedBy(space), the alignment lambda being Start. */
    constructor(space: Float, @Suppress("UNUSED_PARAMETER") alignment: c) : this(Arrangement.spacedBy(space.dp))
}
