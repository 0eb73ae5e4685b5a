/*
 * Composition local for LpaShapes; readers with no provider get the default shapes.
 */
package ui.shapes

import androidx.compose.runtime.staticCompositionLocalOf

val shapeCache = staticCompositionLocalOf { LpaShapes() }
