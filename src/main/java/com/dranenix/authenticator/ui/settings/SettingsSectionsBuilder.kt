package com.dranenix.authenticator.ui.settings

import app.auth.AuthMethod

/** Holds what the settings list shows beside the section titles, and builds the list's items. */
class SettingsSectionsBuilder {
    var authMethod: AuthMethod? = null
    var isCloudSyncEnabled: Boolean? = null
    var isScreenshotsEnabled: Boolean? = null
    var securityIssueCount: Int? = null
    var isDebugVisible: Boolean = false

    /** The watch section is the one the free plan limits, so it carries the freemium mark. */
    fun item(section: SettingsSection, subtitle: Int? = null, badge: Int? = null): SettingsSectionItem =
        SettingsSectionItem(
            section = section,
            badgeCount = badge,
            isFreemiumFeature = section == SettingsSection.FREEMIUM_WATCH,
            description = subtitle,
        )
}
