package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import X5.b_2
import app.typography.BodyTypography

/**
 * Each Strong style differs from its plain partner only in fontWeight.
 */
class TabletBodyTypography : BodyTypography {
    /**
     * Line height 26 on size 18 leaves 8 units of leading; medium uses 22 on 16, small 18 on 14.
     */
    override val large: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.x,
        fontSize = b_2.t(18),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )
    override val largeStrong: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(18),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )
    override val medium: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.x,
        fontSize = b_2.t(16),
        lineHeight = b_2.t(22),
        letterSpacing = b_2.t(0),
    )
    override val mediumStrong: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(16),
        lineHeight = b_2.t(22),
        letterSpacing = b_2.t(0),
    )
    override val small: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.x,
        fontSize = b_2.t(14),
        lineHeight = b_2.t(18),
        letterSpacing = b_2.t(0),
    )

    /**
     * Compares all five styles; hashCode must combine the same fields so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletBodyTypography) return false
        if (large != other.large) return false
        if (largeStrong != other.largeStrong) return false
        if (medium != other.medium) return false
        if (mediumStrong != other.mediumStrong) return false
        if (small != other.small) return false
        return true
    }

    override fun hashCode(): Int {
        var result = large.hashCode()
        result = 31 * result + largeStrong.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + mediumStrong.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletBodyTypography(large=$large, largeStrong=$largeStrong, medium=$medium, mediumStrong=$mediumStrong, small=$small)"
}
