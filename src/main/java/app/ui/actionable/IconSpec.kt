package app.ui.actionable

import androidx.annotation.DrawableRes

/**
 * Specifies an icon image for [ActionableScreen] to display.
 * @param drawableId The resource id of the image.
 * @param isIllustration If true, the image is drawn as given; otherwise it is drawn as a tinted 60dp icon.
 */
data class IconSpec(
    @DrawableRes val drawableId: Int,
    val isIllustration: Boolean,
) {
    /**
     * This overrides the data-class default so logs print "Icon(...)". Equality and hashCode still
     * compare both fields.
     */
    override fun toString(): String = "Icon(drawableId=$drawableId, isIllustration=$isIllustration)"
}
