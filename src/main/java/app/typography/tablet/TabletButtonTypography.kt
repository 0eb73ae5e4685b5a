/*
 * Defines the two tablet button label styles. Through the interface defaults, bold and textStyle()
 * resolve to large and small resolves to medium.
 */
package app.typography.tablet

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import app.typography.ButtonTypography

class TabletButtonTypography : ButtonTypography {
    /**
     * Line height equals the 18sp font size, so a label line adds no extra leading.
     */
    override val large: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Bold,
        fontSize = 18.sp,
        lineHeight = 18.sp,
        letterSpacing = 0.sp,
    )
    /**
     * Weight Medium, unlike the Bold of large; line height again matches the size, at 16sp.
     */
    override val medium: TextStyle = TextStyle(
        fontFamily = FontFamily.SansSerif,
        fontWeight = FontWeight.Medium,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.sp,
    )

    /**
     * Compares both styles by value, so any two instances built here are equal.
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
