package app.locale

import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/** The app's languages; DEFAULT follows the device. [type] is the language tag ("" for DEFAULT). */
enum class AppLanguage(val type: String, @param:StringRes val labelRes: Int) {
    DEFAULT("", R.string.language_default),
    ENGLISH("en", R.string.language_english),
}
