/*
 * Holds the signature hex strings of a check result, with a toString labelled Invalid.
 */
package app.cloudsync

data class InvalidPwmSignatures(
    val lpPwmSignatureHexes: Set<String>
) : PwmSignatureCheck {
    override fun toString(): String = "Invalid(lpPwmSignatureHexes=$lpPwmSignatureHexes)"
}
