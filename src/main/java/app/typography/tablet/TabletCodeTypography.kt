package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import X5.b_2
import app.typography.CodeTypography

/**
 * These properties override nothing, so callers need the TabletCodeTypography type to read them.
 */
class TabletCodeTypography : CodeTypography {
    /**
     * Uses o_2.u, unlike the o_2.t family of the other tablet groups.
     */
    val medium: H_2 = H_2(
        fontFamily = o_2.u,
        fontWeight = B_2.x,
        fontSize = b_2.t(20),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )
    val mediumStrong: H_2 = H_2(
        fontFamily = o_2.u,
        fontWeight = B_2.A,
        fontSize = b_2.t(20),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )
    /**
     * Keeps the 26 line height of medium while dropping the size from 20 to 18.
     */
    val small: H_2 = H_2(
        fontFamily = o_2.u,
        fontWeight = B_2.x,
        fontSize = b_2.t(18),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletCodeTypography) return false
        if (medium != other.medium) return false
        if (mediumStrong != other.mediumStrong) return false
        if (small != other.small) return false
        return true
    }

    override fun hashCode(): Int {
        var result = medium.hashCode()
        result = 31 * result + mediumStrong.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletCodeTypography(medium=$medium, mediumStrong=$mediumStrong, small=$small)"
}
