/*
 * Immutable snapshot for the selector: the options offered, defaulting to every enum entry in
 * declaration order, and the chosen option, defaulting to IN_PLACE_OF_ACCOUNT_NAME.
 */
package com.dranenix.authenticator.ui.settings.section.codes.nextcode

import app.prefs.NextCodePlacementOption
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

data class NextCodePlacementSelectorState(
    val options: PersistentList<NextCodePlacementOption> = NextCodePlacementOption.entries.toPersistentList(),
    val selectedOption: NextCodePlacementOption = NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME
)
