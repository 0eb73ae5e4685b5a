/*
 * Lists the settings sections, each pairing a title string with an icon. Every entry uses the same
 * icon drawable, so only the title tells sections apart on screen.
 */
package com.dranenix.authenticator.ui.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/** The sections of the settings list, in no particular order; the list builds its own order. */
enum class SettingsSection(@param:StringRes val titleRes: Int, @param:DrawableRes val iconRes: Int) {
    /**
     * SettingsSectionsBuilder.item marks this entry, and only this one, as a freemium feature.
     */
    FREEMIUM_WATCH(R.string.settings_section_watch, R.drawable.ic_settings_section),
    APP_LOCK(R.string.settings_section_app_lock, R.drawable.ic_settings_section),
    CLOUD_SYNC(R.string.settings_section_cloud_sync, R.drawable.ic_settings_section),
    SECURITY_CHECKUP(R.string.settings_section_security_checkup, R.drawable.ic_settings_section),
    TRANSFER_ACCOUNTS(R.string.settings_section_transfer_accounts, R.drawable.ic_settings_section),
    SCREENSHOTS(R.string.settings_section_screenshots, R.drawable.ic_settings_section),
    CODES(R.string.settings_section_codes, R.drawable.ic_settings_section),
    /**
     * APPEARANCE, LEGAL_INFORMATION and DEBUG take their titles from strings outside the
     * settings_section_ naming used by the others.
     */
    APPEARANCE(R.string.label_settings_appearance, R.drawable.ic_settings_section),
    TROUBLESHOOTING(R.string.settings_section_troubleshooting, R.drawable.ic_settings_section),
    RATE_AND_SHARE(R.string.settings_section_rate_and_share, R.drawable.ic_settings_section),
    LEGAL_INFORMATION(R.string.legal_title, R.drawable.ic_settings_section),
    /**
     * Declared like any other section; whether it appears is left to whoever builds the list.
     */
    DEBUG(R.string.setting_debug_options, R.drawable.ic_settings_section),
}
