/*
 * Dialog kinds for the debug screen; the URL one carries the stored URL when opened.
 */
package com.dranenix.authenticator.ui.settings.section.debug

sealed interface DebugSectionAction {
    data class ChangeBaseUrl(val currentUrl: String) : DebugSectionAction
    data object SelectFreemiumAccountType : DebugSectionAction
}
