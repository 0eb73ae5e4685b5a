/*
 * Defines the tablet body styles as five sans-serif TextStyles with zero letter spacing, built
 * once per instance. Each strong style repeats its plain partner and changes only the weight to
 * Bold. The interface aliases choose among these five.
 */
package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.typography.BodyTypography

class TabletBodyTypography : BodyTypography {
    /**
     * Also returned by the interface's regular and title getters.
     */
    override val large: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Also returned by bold, emphasized, strong and heading.
     */
    override val largeStrong: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Body and compact resolve here; 16sp text on a 22sp line.
     */
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
    )
    /**
     * The interface's button getter returns this style.
     */
    override val mediumStrong: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Returned by caption; same size and line height as the tablet caption styles.
     */
    override val small: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    )

    /**
     * TextStyle compares by value and every instance builds identical styles, so any two instances
     * are equal.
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
