/*
 * Defines four sans-serif tablet heading sizes of 36, 30, 26 and 22sp. The interface maps regular
 * to medium, custom to xlarge, and caption and compact to small.
 */
package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.typography.HeadingTypography

class TabletHeadingTypography : HeadingTypography {
    /**
     * The largest style; its 36sp size and 42sp line height match revealedCode in
     * TabletCustomTypography.
     */
    override val xlarge: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        lineHeight = 42.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Only large uses weight Medium; the other headings use Bold.
     */
    override val large: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = 30.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Four sp smaller than large but keeps its 36sp line height, which gives this size the loosest
     * spacing of the four.
     */
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 26.sp,
        lineHeight = 36.sp,
        letterSpacing = 0.sp,
    )
    /**
     * The smallest heading; caption and compact both resolve here through the interface defaults.
     */
    override val small: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 22.sp,
        lineHeight = 30.sp,
        letterSpacing = 0.sp,
    )

    /**
     * Compares the four styles by value; because each is built from constants, all instances
     * compare equal.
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
