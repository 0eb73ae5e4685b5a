package app.bigicon

import java.util.Locale

/**
 * The icon-server domain of an issuer: a ".com" issuer as written less its blanks, any other the
 * letters and digits of its name with ".com" added.
 */
fun normalizeIssuerDomain(issuer: String): String? {
    val normalized = issuer.trim().lowercase(Locale.ROOT)
    if (normalized.endsWith(".com", true)) {
        val sb = StringBuilder()
        for (character in normalized) {
            if (!character.isWhitespace()) {
                sb.append(character)
            }
        }
        return sb.toString()
    }
    val sb3 = StringBuilder()
    for (character in normalized) {
        // Dots are dropped too, so "example.org" becomes "exampleorg.com" and " My Bank "
        // becomes "mybank.com".
        if (Character.isLetterOrDigit(character)) {
            sb3.append(character)
        }
    }
    val domain = sb3.toString()
    // Input with no letters or digits gives null.
    if (domain.length == 0) {
        return null
    }
    return domain + ".com"
}
