package app.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Defines a painter object. A painter draws into the provided [DrawScope].
 */
abstract class Painter {

    /**
     * Size of the painted content in pixels.
     */
    abstract val intrinsicSize: Size

    /**
     * True when alpha or the color filter must be applied by drawing into a saveLayer with
     * cachedPaint.
     */
    private var useLayer = false
    private var alpha: Float = DefaultAlpha

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    private var colorFilter: ColorFilter? = null
    private var cachedPaint: Paint? = null

    /**
     * If Painter implementations apply opacity, they should override this method
     * return true and apply the alpha value to the content being drawn within [onDraw]
     */
    protected open fun applyAlpha(alpha: Float): Boolean = false

    /**
     * If Painter implementations utilize ColorFilter, they should override this method
     * return true and apply the [ColorFilter] to the content being drawn within [onDraw]
     */
    protected open fun applyColorFilter(colorFilter: ColorFilter?): Boolean = false

    /**
     * Notifies the painter of a change of the layout direction. Does nothing by default.
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Draws into the provided [DrawScope] with the specific [size], [alpha] and [colorFilter]
     * to be applied to the Painter. Alpha and color filters the painter does not apply itself
     * are applied through a temporary layer.
     */
    fun draw(
        scope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) {
        // Assign alpha and call onAlphaChanged() only if the alpha has changed
        if (this.alpha != alpha) {
            // The paint is used only when the subclass declines to apply alpha itself. One Paint
            // is created lazily and reused across draws.
            if (!applyAlpha(alpha)) {
                // Full opacity needs no layer for alpha, so the cached paint is reset instead of
                // being dropped.
                if (alpha == DefaultAlpha) {
                    cachedPaint?.alpha = alpha
                    useLayer = false
                } else {
                    (cachedPaint ?: Paint().also { cachedPaint = it }).alpha = alpha
                    useLayer = true
                }
            }
            // Stored even when the subclass applied it, so the next call compares against the last
            // requested value.
            this.alpha = alpha
        }
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    cachedPaint?.colorFilter = null
                    useLayer = false
                } else {
                    (cachedPaint
                        ?: Paint().also { cachedPaint = it }).colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }

        val layoutDirection = scope.layoutDirection
        // Subclasses are notified only when the direction actually changes between draws.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // The drawing area is shrunk from the right and bottom to the requested size, anchored at
        // the top left. A 100 by 80 scope painted at 60 by 50 gives insets of 40 and 30.
        val insetRight = scope.size.width - size.width
        val insetBottom = scope.size.height - size.height
        scope.drawContext.transform.inset(
            left = 0.0f,
            top = 0.0f,
            right = insetRight,
            bottom = insetBottom
        )
        try {
            // The negated comparison also skips NaN alpha, not just zero or negative values.
            if (!(alpha > 0.0f)) {
                return
            }

            // A zero, negative or NaN width or height draws nothing.
            if (!(size.width > 0.0f && size.height > 0.0f)) {
                return
            }

            if (useLayer) {
                val bounds = Rect(Offset.Zero, Size(size.width, size.height))
                val canvas = scope.drawContext.canvas
                // The layer covers only the painted size. restore in the finally block keeps save
                // and restore balanced if onDraw throws.
                canvas.saveLayer(bounds, cachedPaint ?: Paint().also { cachedPaint = it })
                try {
                    with(scope) {
                        onDraw()
                    }
                } finally {
                    canvas.restore()
                }
            } else {
                with(scope) {
                    onDraw()
                }
            }
        } finally {
            // This runs even after the early returns or an exception from onDraw, so the negated
            // insets always restore the scope for later drawing.
            scope.drawContext.transform.inset(
                left = -0.0f,
                top = -0.0f,
                right = -insetRight,
                bottom = -insetBottom
            )
        }
    }

    protected abstract fun DrawScope.onDraw()
}
