package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import X5.b_2
import app.typography.ButtonTypography

class TabletButtonTypography : ButtonTypography {
    /**
     * Line height equals font size (18 and 16), so button labels get no extra leading.
     */
    override val large: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(18),
        lineHeight = b_2.t(18),
        letterSpacing = b_2.t(0),
    )
    override val medium: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.y,
        fontSize = b_2.t(16),
        lineHeight = b_2.t(16),
        letterSpacing = b_2.t(0),
    )

    /**
     * Keep equals and hashCode over the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletButtonTypography) return false
        if (large != other.large) return false
        if (medium != other.medium) return false
        return true
    }

    override fun hashCode(): Int {
        var result = large.hashCode()
        result = 31 * result + medium.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletButtonTypography(large=$large, medium=$medium)"
}
