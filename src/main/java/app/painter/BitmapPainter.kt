/*
 * Draws the top-left srcSize region of an ImageBitmap, scaled to fill the draw area, as a Painter.
 * The base class draw() insets the DrawScope and then calls onDraw. This painter takes the alpha
 * and color filter itself and keeps them in fields for the next onDraw, so the base class never
 * sets up a layer for them.
 */
package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

/**
 * A [Painter] that renders the [image] to the current [DrawScope].
 */
class BitmapPainter(
    val image: ImageBitmap,
    val srcSize: IntSize
) : Painter() {
    private var alpha: Float = DefaultAlpha
    private var colorFilter: ColorFilter? = null
    private var filterQuality: FilterQuality = FilterQuality.Low

    constructor(image: ImageBitmap) : this(image, IntSize(image.width, image.height))

    /**
     * Throws IllegalArgumentException if srcSize is negative or larger than the image, for example
     * 120x80 on a 100x100 image.
     */
    init {
        // The source region must lie within the image
        require(
            srcSize.width >= 0 && srcSize.height >= 0 &&
                srcSize.width <= image.width && srcSize.height <= image.height
        )
    }

    /**
     * Reports the source region, not the whole bitmap, so layout is sized to the cropped part.
     */
    override val intrinsicSize: Size
        get() = srcSize.toSize()

    override fun DrawScope.onDraw() {
        // Rounds the area to the nearest pixel; for example, a width of 99.5 becomes 100 and 99.4
        // becomes 99.
        val dstWidth = size.width.roundToInt()
        val dstHeight = size.height.roundToInt()

        drawImage(
            image,
            srcOffset = IntOffset.Zero,
            srcSize = srcSize,
            dstSize = IntSize(dstWidth, dstHeight),
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality
        )
    }

    /**
     * Returning true tells Painter.draw that alpha is handled here, so it does not save a layer
     * with its cached Paint.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    /**
     * Alpha and colorFilter are not compared, so two painters that differ only in those values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, plus a constant zero-offset term.
     */
    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + IntOffset.Zero.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    override fun toString(): String {
        // The else branch covers any FilterQuality value other than the four named ones.
        val quality = when (filterQuality) {
            FilterQuality.None -> "None"
            FilterQuality.Low -> "Low"
            FilterQuality.Medium -> "Medium"
            FilterQuality.High -> "High"
            else -> "Unknown"
        }
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=${IntOffset.Zero}, " +
            "srcSize=$srcSize, " +
            "filterQuality=$quality" +
            ")"
    }
}
