/*
 * Provides a static composition local whose default is a new IssuerLetterFormatter.
 */
package app.zalnetec

import androidx.compose.runtime.staticCompositionLocalOf

object ZalneTecDefaults {
    val zalneTecLocal = staticCompositionLocalOf { IssuerLetterFormatter() }
}
