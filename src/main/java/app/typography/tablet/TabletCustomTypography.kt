package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.fonts.AppFonts
import app.typography.CustomTypography

class TabletCustomTypography : CustomTypography {
    override val revealedCode: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Normal,
        fontSize = 36.sp,
        lineHeight = 42.sp,
        letterSpacing = 0.sp,
    )
    /**
     * The only style built from an explicit font list instead of a generic family. Its letterSpacing of 4 is
     * the only nonzero spacing in this class. It shares size 36 and line height 42 with
     * revealedCode, so hidden and revealed codes take the same line height.
     */
    override val hiddenCode: TextStyle = TextStyle(
        fontFamily = FontFamily(
            fonts = listOf(
                AppFonts.hiddenCodeFont(),
            )
        ),
        fontWeight = FontWeight.Normal,
        fontSize = 36.sp,
        lineHeight = 42.sp,
        letterSpacing = 4.sp,
    )
    /**
     * Same size and line height as the code styles, but with weight Bold.
     */
    override val clsTimer: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        lineHeight = 42.sp,
        letterSpacing = 0.sp,
    )
    override val bottomBarCaption: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = 12.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    )
    override val issuer: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Light,
        fontSize = 18.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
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
