package com.dranenix.authenticator.ui.pairing.options

import com.dranenix.authenticator.ui.theme.AppTheme2

/**
 * Passes [selection] to [onSelected]; [kind] 0 means a [SuggestedSiteOption], any other an [AppTheme2].
 */
class EnumClickAction(
    private val onSelected: (Nothing) -> Unit,
    private val selection: Enum<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The selection cast throws ClassCastException when kind does not match the selection's
        // enum type.
        when (kind) {
            0 -> (onSelected as (SuggestedSiteOption) -> Unit)(selection as SuggestedSiteOption)
            else -> (onSelected as (AppTheme2) -> Unit)(selection as AppTheme2)
        }
    }
}
