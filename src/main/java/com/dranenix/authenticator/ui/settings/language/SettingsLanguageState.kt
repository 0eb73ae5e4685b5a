/*
 * Holds the picker's languages; the list starts empty, so nothing shows until it is filled.
 */
package com.dranenix.authenticator.ui.settings.language

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class SettingsLanguageState(
    val languages: PersistentList<LanguageUiModel> = persistentListOf(),
)
