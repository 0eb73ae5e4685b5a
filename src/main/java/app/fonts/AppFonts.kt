package app.fonts

import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font

/** The app's fonts. */
object AppFonts {
    /** The font of a hidden code: the device's monospace font, so each hidden digit keeps one width. */
    fun hiddenCodeFont(): Font = Font(DeviceFontFamilyName("monospace"))
}
