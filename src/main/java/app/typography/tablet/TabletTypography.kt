/*
 * Assembles the tablet style groups into one Typography and creates each group once per instance.
 * Equality, hashing and the string form cover all six groups. That includes code, which the
 * Typography interface does not declare.
 */
package app.typography.tablet

import app.typography.BodyTypography
import app.typography.ButtonTypography
import app.typography.CaptionTypography
import app.typography.CodeTypography
import app.typography.CustomTypography
import app.typography.HeadingTypography
import app.typography.Typography

class TabletTypography : Typography {
    override val heading: HeadingTypography = TabletHeadingTypography()
    override val body: BodyTypography = TabletBodyTypography()
    override val button: ButtonTypography = TabletButtonTypography()
    override val caption: CaptionTypography = TabletCaptionTypography()
    /**
     * Declared without override, so code is visible only when the object is typed as
     * TabletTypography.
     */
    val code: CodeTypography = TabletCodeTypography()
    override val custom: CustomTypography = TabletCustomTypography()

    /**
     * Every tablet group compares its styles by value, so two separately built TabletTypography
     * objects are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabletTypography) return false
        if (heading != other.heading) return false
        if (body != other.body) return false
        if (button != other.button) return false
        if (caption != other.caption) return false
        if (code != other.code) return false
        if (custom != other.custom) return false
        return true
    }

    /**
     * Combines the group hashes in the same order as equals, using the 31 multiplier, so equal
     * objects get equal hashes.
     */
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
        "LpaTabletTypography(heading=$heading, body=$body, button=$button, caption=$caption, code=$code, custom=$custom)"
}
