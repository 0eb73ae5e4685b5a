/*
 * Wraps one site option and its callback as a no-argument click handler.
 */
package com.dranenix.authenticator.ui.pairing.options

internal class SiteOptionClick(
    private val onSelected: (SuggestedSiteOption) -> Unit,
    private val option: SuggestedSiteOption,
) : () -> Unit {
    override fun invoke() {
        onSelected(option)
    }
}
