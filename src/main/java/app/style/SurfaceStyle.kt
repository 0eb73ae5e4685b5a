/*
 * Immutable style value for a surface, holding its title, items, tints, sizes and four paddings,
 * with equals and hashCode written out by hand so styles compare by content.
 */
package app.style

import e1.p_2

class SurfaceStyle(
    val title: String,
    val items: List<Any>,
    val maxLines: Int,
    val iconTint: p_2?,
    val borderWidth: Float,
    val textTint: p_2?,
    val cornerRadius: Float,
    val elevation: Float,
    val gravity: Int,
    val alignment: Int,
    val paddingStart: Float,
    val paddingEnd: Float,
    val paddingTop: Float,
    val paddingBottom: Float
) : StyleBase() {

    /**
     * Compares all fourteen properties; tints and items use their own equals, and gravity and
     * alignment are passed to X5.b_2.p and A9.a_2.r rather than compared with ==.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other !is SurfaceStyle) {
            return false
        }
        return title == other.title &&
            iconTint == other.iconTint &&
            borderWidth == other.borderWidth &&
            textTint == other.textTint &&
            cornerRadius == other.cornerRadius &&
            elevation == other.elevation &&
            X5.b_2.p(gravity, other.gravity) &&
            A9.a_2.r(alignment, other.alignment) &&
            paddingStart == other.paddingStart &&
            paddingEnd == other.paddingEnd &&
            paddingTop == other.paddingTop &&
            paddingBottom == other.paddingBottom &&
            maxLines == other.maxLines &&
            items == other.items
    }

    /**
     * Folds every property into one Int with the usual 31 multiplier, letting overflow wrap; a
     * null tint adds 0, and gravity, alignment and maxLines are added as raw Ints, e.g. title hash
     * 5 then items hash 7 gives 31*5+7 = 162.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (iconTint?.hashCode() ?: 0)
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + (textTint?.hashCode() ?: 0)
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + gravity
        result = 31 * result + alignment
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        return 31 * result + maxLines
    }
}
