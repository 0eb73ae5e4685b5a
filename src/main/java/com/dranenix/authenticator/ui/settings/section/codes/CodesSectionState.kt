/*
 * Holds the settings values for the codes section as one immutable snapshot, with a default for
 * every field.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import app.prefs.NextCodePlacementOption
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy

/**
 * tapToRevealTimeout starts at zero and dialogState at null, so the empty constructor gives a
 * complete state, and copy() changes single fields while keeping the rest.
 */
data class CodesSectionUiState(
    val tapToRevealEnabled: Boolean = false,
    val tapToRevealTimeout: Int = 0,
    val showNextCodeEnabled: Boolean = false,
    val nextCodePlacementOption: NextCodePlacementOption = NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME,
    val codeGroupingStrategy: CodeGroupingStrategy = CodeGroupingStrategy.DEFAULT,
    val dialogState: DialogState? = null,
)
