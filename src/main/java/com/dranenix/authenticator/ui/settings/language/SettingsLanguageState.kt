package com.dranenix.authenticator.ui.settings.language

import persistent.list.PersistentList
import persistent.list.persistentListOf

/**
 * The list starts empty, so the dialog shows no rows until languages are supplied.
 */
data class SettingsLanguageState(
    val languages: PersistentList<LanguageUiModel> = persistentListOf(),
)
