/*
 * Shows an Error state's message by formatting its string resource with the user, or with an empty
 * string if there is none; any other state fails the cast with ClassCastException.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class DialogMessageContent(private val dialogState: ChallengeUiState) {

    @Composable
    operator fun invoke() {
        dialogState as ChallengeUiState.Error

        Text(
            text = stringResource(dialogState.messageId, dialogState.user.orEmpty()),
        )
    }
}
