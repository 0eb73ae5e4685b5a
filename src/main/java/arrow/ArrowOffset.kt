package arrow

import androidx.compose.ui.unit.Dp

/** Where a tooltip's arrow sits: x from the tooltip's end edge, y above its top edge (negative). */
data class ArrowOffset(val x: Dp, val y: Dp)
