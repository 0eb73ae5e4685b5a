package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import X5.b_2
import app.typography.CaptionTypography

class TabletCaptionTypography : CaptionTypography {
    /**
     * Both caption styles share size 14 and line height 18; only fontWeight separates them.
     */
    override val medium: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.x,
        fontSize = b_2.t(14),
        lineHeight = b_2.t(18),
        letterSpacing = b_2.t(0),
    )
    override val mediumStrong: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.y,
        fontSize = b_2.t(14),
        lineHeight = b_2.t(18),
        letterSpacing = b_2.t(0),
    )

    /**
     * Equality and hashCode both cover medium then mediumStrong; change them together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletCaptionTypography) return false
        if (medium != other.medium) return false
        if (mediumStrong != other.mediumStrong) return false
        return true
    }

    override fun hashCode(): Int {
        var result = medium.hashCode()
        result = 31 * result + mediumStrong.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletCaptionTypography(medium=$medium, mediumStrong=$mediumStrong)"
}
