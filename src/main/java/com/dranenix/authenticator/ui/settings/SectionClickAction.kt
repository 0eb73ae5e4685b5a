package com.dranenix.authenticator.ui.settings

/**
 * Small helper type that implements the clickable callback without lambdas.
 */
class SectionClickAction(
    val onSectionSelected: (SettingsSection) -> Unit,
    val section: SettingsSectionItem,
) : () -> Unit {
    /**
     * Only the section is passed to the callback, not the whole item.
     */
    override fun invoke() { onSectionSelected(section.section) }
}
