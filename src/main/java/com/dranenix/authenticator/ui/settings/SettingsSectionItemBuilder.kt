/*
 * Supplies a SettingsSection extension, usable within the builder's scope, that wraps a section
 * into a SettingsSectionItem. Unless arguments are given, the item has no badge, no freemium
 * marker and no description.
 */
package com.dranenix.authenticator.ui.settings

import com.dranenix.authenticator.domain.BadgeSource

class SettingsSectionItemBuilder {
    var badgeSource: BadgeSource? = null
    var isEnabled: Boolean? = null
    var badgeCount: Int? = null
    var isPremium: Boolean? = null
    var isSelected: Boolean = false

    fun SettingsSection.createSectionItem(
        badgeCount: Int? = null,
        isFreemiumFeature: Boolean = false,
        description: Int? = null,
    ): SettingsSectionItem =
        SettingsSectionItem(
            section = this,
            badgeCount = badgeCount,
            isFreemiumFeature = isFreemiumFeature,
            description = description,
        )
}
