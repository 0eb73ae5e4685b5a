package app.typography.tablet

import E1.H_2
import J1.B_2
import J1.o_2
import J1.t_2
import X5.b_2
import app.cloudsync.FlowExtensions
import app.typography.CustomTypography
import app.util.MiscUtils

class TabletCustomTypography : CustomTypography {
    override val revealedCode: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.x,
        fontSize = b_2.t(36),
        lineHeight = b_2.t(42),
        letterSpacing = b_2.t(0),
    )
    /**
     * The only style built from an explicit font list instead of o_2. Its letterSpacing of 4 is
     * the only nonzero spacing in this class. It shares size 36 and line height 42 with
     * revealedCode, so hidden and revealed codes take the same line height.
     */
    override val hiddenCode: H_2 = H_2(
        fontFamily = t_2(
            fonts = MiscUtils.asList2(
                FlowExtensions.font(),
            )
        ),
        fontWeight = B_2.x,
        fontSize = b_2.t(36),
        lineHeight = b_2.t(42),
        letterSpacing = b_2.t(4),
    )
    /**
     * Same size and line height as the code styles, but with weight B_2.A.
     */
    override val clsTimer: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.A,
        fontSize = b_2.t(36),
        lineHeight = b_2.t(42),
        letterSpacing = b_2.t(0),
    )
    override val bottomBarCaption: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.y,
        fontSize = b_2.t(12),
        lineHeight = b_2.t(18),
        letterSpacing = b_2.t(0),
    )
    override val issuer: H_2 = H_2(
        fontFamily = o_2.t,
        fontWeight = B_2.z,
        fontSize = b_2.t(18),
        lineHeight = b_2.t(26),
        letterSpacing = b_2.t(0),
    )

    /**
     * All five styles take part in both equality and hashCode; keep the two lists matched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletCustomTypography) return false
        if (revealedCode != other.revealedCode) return false
        if (hiddenCode != other.hiddenCode) return false
        if (clsTimer != other.clsTimer) return false
        if (bottomBarCaption != other.bottomBarCaption) return false
        if (issuer != other.issuer) return false
        return true
    }

    override fun hashCode(): Int {
        var result = revealedCode.hashCode()
        result = 31 * result + hiddenCode.hashCode()
        result = 31 * result + clsTimer.hashCode()
        result = 31 * result + bottomBarCaption.hashCode()
        result = 31 * result + issuer.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletCustomTypography(revealedCode=$revealedCode, hiddenCode=$hiddenCode, clsTimer=$clsTimer, bottomBarCaption=$bottomBarCaption, issuer=$issuer)"
}
