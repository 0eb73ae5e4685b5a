package com.dranenix.authenticator.ui.settings

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Immutable
data class SettingsState(
    val sections: ImmutableList<SettingsSectionItem> = persistentListOf(),
    val copyrightContent: CopyrightContent = CopyrightContent("", 0),
)
