/*
 * Named shape scale running from square corners, through 4, 8, 12, 16 and 38 dp rounding, to a
 * full circle. Every entry has a default, so LpaShapes() gives the standard set, and copy can
 * override a single size.
 */
package ui.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

data class LpaShapes(

    val none: Shape = RectangleShape,
    val small: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(12.dp),
    val xlarge: Shape = RoundedCornerShape(16.dp),
    val xxlarge: Shape = RoundedCornerShape(38.dp),

    val circle: Shape = CircleShape,
)
