/*
 * Holds the sort options a dialog offers and the current pick, null when nothing is chosen.
 */
package com.dranenix.authenticator.ui.sort

import kotlin.enums.EnumEntries

data class SortDialogState(
    val sortOptions: EnumEntries<SortOption> = SortOption.entries,
    val selectedSortOption: SortOption? = null
)
