/*
 * Defines monospace code styles for tablets. None of the three properties is an override, so they
 * can only be reached through a TabletCodeTypography reference. Equality and hashing cover all
 * three.
 */
package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.typography.CodeTypography

class TabletCodeTypography : CodeTypography {
    /**
     * Uses the monospace family, unlike the sans-serif family of the other tablet groups.
     */
    val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.Monospace,
        fontWeight = FontWeight.Normal,
        fontSize = 20.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Bold twin of medium, with the same 20sp size and 26sp line height.
     */
    val mediumStrong: TextStyle = TextStyle(
        fontFamily = FontFamily.Monospace,
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Two sp smaller than medium but on the same 26sp line, so switching between the two keeps the
     * row height.
     */
    val small: TextStyle = TextStyle(
        fontFamily = FontFamily.Monospace,
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        lineHeight = 26.sp,
        letterSpacing = 0.sp,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletCodeTypography) return false
        if (medium != other.medium) return false
        if (mediumStrong != other.mediumStrong) return false
        if (small != other.small) return false
        return true
    }

    /**
     * Folds the three hashes as (medium*31 + mediumStrong)*31 + small, wrapping on Int overflow,
     * in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = medium.hashCode()
        result = 31 * result + mediumStrong.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaTabletCodeTypography(medium=$medium, mediumStrong=$mediumStrong, small=$small)"
}
