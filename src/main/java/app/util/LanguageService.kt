package app.util

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.locale.AppLanguage

/** Reads and sets the per-app language AppCompat holds. */
class LanguageService {
    /** Applies [language] app-wide; DEFAULT (an empty tag) goes back to the device's languages. */
    fun setAppLanguage(language: AppLanguage) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.type))
    }

    /** The entry of the app's current language; DEFAULT when none is set or it is not listed. */
    fun matchAppLanguage(): AppLanguage {
        val tag = AppCompatDelegate.getApplicationLocales()[0]?.language ?: return AppLanguage.DEFAULT
        return AppLanguage.entries.firstOrNull { it.type == tag } ?: AppLanguage.DEFAULT
    }
}
