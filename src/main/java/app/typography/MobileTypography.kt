/*
 * Bundles the mobile style groups into one Typography and creates each group once, when the object
 * is built. Equality and hashing cover all six groups, including code. Code is not part of the
 * Typography interface, so it can only be reached through a MobileTypography reference.
 */
package app.typography

import app.typography.mobile.MobileBodyTypography
import app.typography.mobile.MobileButtonTypography
import app.typography.mobile.MobileCaptionTypography
import app.typography.mobile.MobileCodeTypography
import app.typography.mobile.MobileCustomTypography
import app.typography.mobile.MobileHeadingTypography

class MobileTypography : Typography {
    override val heading: HeadingTypography = MobileHeadingTypography()
    override val body: BodyTypography = MobileBodyTypography()
    override val button: ButtonTypography = MobileButtonTypography()
    override val caption: CaptionTypography = MobileCaptionTypography()
    /**
     * Not an override, so a caller that holds only a Typography cannot see this group.
     */
    val code: CodeTypography = MobileCodeTypography()
    override val custom: CustomTypography = MobileCustomTypography()

    /**
     * Two instances are equal only when the equals of each group agrees, so the result depends on
     * those group classes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileTypography) return false
        if (heading != other.heading) return false
        if (body != other.body) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (code != other.code) return false
        if (custom != other.custom) return false
        return true
    }

    override fun hashCode(): Int {
        var result = heading.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + caption.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + custom.hashCode()
        return result
    }

    override fun toString(): String =
        "LpaMobileTypography(heading=$heading, body=$body, button=$button, caption=$caption, code=$code, custom=$custom)"
}
