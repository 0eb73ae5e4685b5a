package app.util

import androidx.appcompat.app.AppCompatDelegate
import app.locale.AppLanguage

/** Reads the per-app language AppCompat holds. */
class LanguageService {
    /** The entry of the app's current language; DEFAULT when none is set or it is not listed. */
    fun matchAppLanguage(): AppLanguage {
        val tag = AppCompatDelegate.getApplicationLocales()[0]?.language ?: return AppLanguage.DEFAULT
        return AppLanguage.entries.firstOrNull { it.type == tag } ?: AppLanguage.DEFAULT
    }
}
