/*
 * Returns the first per-app locale AppCompat holds, or else the device's default locale.
 */
package app.locale

import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

fun getAppLocale(): Locale {
    val locales = AppCompatDelegate.getApplicationLocales()
    // An empty list means no per-app language is set, so the device locale applies.
    return if (locales.isEmpty) {
        Locale.getDefault()
    } else {
        locales[0] ?: Locale.getDefault()
    }
}
