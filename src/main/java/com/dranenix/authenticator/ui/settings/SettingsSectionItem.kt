package com.dranenix.authenticator.ui.settings

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable

/**
 * A settings list entry that presents a single section.
 */
@Immutable
data class SettingsSectionItem(
    val section: SettingsSection,
    val badgeCount: Int?,
    val isFreemiumFeature: Boolean,
    @param:StringRes val description: Int?,
)
