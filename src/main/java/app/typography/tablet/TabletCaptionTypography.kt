/*
 * Defines two 14sp caption styles on an 18sp line that differ only in weight; regular returns
 * medium and custom returns mediumStrong.
 */
package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.typography.CaptionTypography

class TabletCaptionTypography : CaptionTypography {
    /**
     * Same metrics as TabletBodyTypography.small, so caption text and small body text line up.
     */
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Weight Medium rather than Bold, a lighter step than the strong body styles.
     */
    override val mediumStrong: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    )

    /**
     * Compares both styles by value; hashCode combines the same two in the same order, so equal
     * objects hash equally.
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
