/*
 * Defines a shape whose outline is a rectangle with corners rounded by arrowWidth plus a small
 * triangle rising above its top edge, near the right side in Ltr and mirrored near the left in
 * Rtl.
 */
package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ArrowShape(private val arrowWidth: Dp, private val arrowHeight: Dp) : Shape {

    private val arrowStart = -8.dp
    private val arrowEnd = 8.dp

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val roundCornerOutline: Outline = RoundedCornerShape(arrowWidth)
            .createOutline(size, layoutDirection, density)
        val baseRectAsPath = Path()
        // Turning whichever outline kind the rounded shape returns into a path lets the triangle
        // be appended to it.
        when (roundCornerOutline) {
            is Outline.Rectangle -> baseRectAsPath.addRect(roundCornerOutline.rect)
            is Outline.Rounded -> baseRectAsPath.addRoundRect(roundCornerOutline.roundRect)
            is Outline.Generic -> baseRectAsPath.addPath(roundCornerOutline.path)
        }

        val arrowHeightPx = density.run { arrowHeight.toPx() }
        val arrowStartPx = density.run { arrowStart.toPx() }
        val arrowEndPx = density.run { arrowEnd.toPx() }
        // At density 1 with arrowHeight 4.dp and width 100, Ltr gives top 88, mid 96, bottom 104
        // and Rtl gives 12, 4, -4; arrowHeight shifts the triangle sideways, and its base is 2 ×
        // 8.dp wide.
        val top = when (layoutDirection) {
            LayoutDirection.Ltr -> 2 * arrowStartPx + size.width + arrowHeightPx
            LayoutDirection.Rtl -> -2 * arrowStartPx - arrowHeightPx
        }
        val mid = when (layoutDirection) {
            LayoutDirection.Ltr -> size.width + arrowStartPx + arrowHeightPx
            LayoutDirection.Rtl -> -arrowHeightPx - arrowStartPx
        }
        val bottom = when (layoutDirection) {
            LayoutDirection.Ltr -> size.width + arrowHeightPx
            LayoutDirection.Rtl -> -arrowHeightPx
        }

        // Negative y puts the apex arrowEnd above the top edge, and sharing one path makes
        // rectangle and triangle a single outline.
        baseRectAsPath.apply {
            moveTo(top, 0f)
            lineTo(mid, -arrowEndPx)
            lineTo(bottom, 0f)
        }
        return Outline.Generic(baseRectAsPath)
    }
}
