/*
 * Draws a painter or vector image as a sized box that can be tinted and can carry image semantics.
 * The ImageVector overload turns the vector into a remembered painter and forwards it to the
 * Painter overload. That overload builds a color filter, an accessibility modifier and a size
 * modifier, and chains them onto the caller's modifier.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** Size used when the painter has no usable intrinsic size. */
val DefaultIconSizeModifier = Modifier.size(24.dp)

@Composable
fun AccountText(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    // An unspecified color draws the painter untinted
    val colorFilter = remember(color) {
        // Remembered per color, so a recomposition with the same color reuses the filter instead
        // of allocating a new tint.
        if (color == Color.Unspecified) null else ColorFilter.tint(color)
    }
    // With a null description no semantics are added, so the box is not exposed as an image to
    // accessibility services.
    val semantics = if (contentDescription != null) {
        Modifier.semantics {
            this.contentDescription = contentDescription
            this.role = Role.Image
        }
    } else {
        Modifier
    }
    // The 24dp default applies when the painter reports no size or both dimensions are infinite;
    // otherwise paint sizes the box from the intrinsic size, e.g. a 48x48 painter gives a 48x48
    // box.
    val sizeModifier = if (painter.intrinsicSize != Size.Unspecified) {
        val intrinsicSize = painter.intrinsicSize
        if (intrinsicSize.width.isInfinite() && intrinsicSize.height.isInfinite()) {
            DefaultIconSizeModifier
        } else {
            Modifier
        }
    } else {
        DefaultIconSizeModifier
    }
    // The caller's modifier comes first, so a size it sets wins over the default size chained
    // after it.
    Box(
        modifier
            .then(sizeModifier)
            .paint(painter, contentScale = ContentScale.Fit, colorFilter = colorFilter)
            .then(semantics)
    )
}

@Composable
fun AccountText(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) {
    AccountText(
        painter = rememberVectorPainter(imageVector),
        contentDescription = contentDescription,
        modifier = modifier,
        color = color,
    )
}
