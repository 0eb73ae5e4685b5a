/*
 * Pairs one AppLanguage with whether the list shows it as chosen.
 */
package com.dranenix.authenticator.ui.settings.language

import app.locale.AppLanguage

data class LanguageUiModel(
    val language: AppLanguage,
    val selected: Boolean,
)
