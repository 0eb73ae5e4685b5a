package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import X5.b_2
import app.typography.HeadingTypography

class TabletHeadingTypography : HeadingTypography {
    /**
     * Sizes step 36, 30, 26, 22 with line heights 42, 36, 36, 30, so medium gets 10 units of
     * leading where the others get 6 or 8.
     */
    override val xlarge: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(36),
        lineHeight = b_2.t(42),
        letterSpacing = b_2.t(0),
    )
    /**
     * Only large uses weight B_2.y; the other headings use B_2.A.
     */
    override val large: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.y,
        fontSize = b_2.t(30),
        lineHeight = b_2.t(36),
        letterSpacing = b_2.t(0),
    )
    override val medium: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(26),
        lineHeight = b_2.t(36),
        letterSpacing = b_2.t(0),
    )
    override val small: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(22),
        lineHeight = b_2.t(30),
        letterSpacing = b_2.t(0),
    )

    /**
     * Fields are compared in declaration order, xlarge first; hashCode follows the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletHeadingTypography) return false
        if (xlarge != other.xlarge) return false
        if (large != other.large) return false
        if (medium != other.medium) return false
        if (small != other.small) return false
        return true
    }

    override fun hashCode(): Int {
        var result = xlarge.hashCode()
        result = 31 * result + large.hashCode()
        result = 31 * result + medium.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletHeadingTypography(xlarge=$xlarge, large=$large, medium=$medium, small=$small)"
}
