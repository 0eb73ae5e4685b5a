package com.dranenix.authenticator.ui.settings.language

import locale.Language

/**
 * Data class equality lets unchanged lists be skipped as duplicates.
 */
data class LanguageUiModel(
    val language: Language,
    val selected: Boolean,
)
