/*
 * Draws the result screen shown after a cloud backup ends, from its state (success or error) and
 * whether the run saved or refreshed. BackupFinishedScreen lays out the scaffold, the action
 * buttons and an icon-and-title message, then hands the body text to BackupFinishedMessage. Button
 * clicks go straight to the two callbacks the caller passes in.
 */
package cloudsync.backup

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.util.appendSuffix
import app.util.mergeDescendants
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.layout.SurfaceScaffold
import app.ui.message.MessageScaffold
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedState
import app.ui.actionable.ActionableContentLayout

object BackupFinishedScreens {

    @Composable
    fun BackupFinishedScreen(
        state: BackupFinishedState,
        isSave: Boolean,
        modifier: Modifier,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit
    ) {
        // The scaffold's inner padding is applied to the content layout below, so the content is
        // kept clear of the top bar.
        SurfaceScaffold(modifier = modifier.mergeDescendants(), topBar = BackupFinishedComposables.scaffoldContent) { padding ->
            ActionableContentLayout(
                modifier = Modifier.fillMaxSize().padding(padding),
                actions = {
                    FilledButton(
                        onClick = onPrimaryClick,
                        text = stringResource(
                            when (state) {
                                // Both labels trigger onPrimaryClick, so the caller decides
                                // whether a click acknowledges success or retries after an error.
                                BackupFinishedState.Success -> R.string.got_it_button
                                BackupFinishedState.Error -> R.string.retry_dialog_confirm
                            }
                        ),
                        testTag = appendSuffix("backup_finished", "positive_action")
                    )
                    val negativeButtonText = when (state) {
                        // Only the error state gets a second, dismiss button; on success
                        // negativeButtonText is null and the block below is skipped.
                        BackupFinishedState.Success -> null
                        BackupFinishedState.Error -> R.string.dialog_dismiss
                    }
                    if (negativeButtonText != null) {
                        OutlinedButton(
                            onClick = onSecondaryClick,
                            text = stringResource(negativeButtonText),
                            testTag = appendSuffix("backup_finished", "negative_action")
                        )
                    }
                }
            ) {
                MessageScaffold(
                    Modifier.padding(16.dp),
                    null,
                    null,
                    when (state) {
                        // Icon and title both follow the state; the title also depends on isSave.
                        BackupFinishedState.Success -> R.drawable.ic_cloudsync_success
                        BackupFinishedState.Error -> R.drawable.ic_cloudsync_error
                    },
                    stringResource(
                        when (state) {
                            // Four titles in all: for example, Error with isSave false picks
                            // backup_refresh_error_title.
                            BackupFinishedState.Success -> if (isSave) R.string.backup_save_success_title else R.string.backup_refresh_success_title
                            BackupFinishedState.Error -> if (isSave) R.string.backup_save_error_title else R.string.backup_refresh_error_title
                        }
                    )
                ) {
                    // Body text goes in as the message content, below the title.
                    BackupFinishedMessage(state = state, isSave = isSave)
                }
            }
        }
    }

    @Composable
    fun BackupFinishedMessage(state: BackupFinishedState, isSave: Boolean) {
        // Success always shows the general success text and, only when isSave, a second paragraph
        // 32dp below it; Error shows one text whatever isSave is.
        when (state) {
            BackupFinishedState.Success -> {
                Text(
                    stringResource(R.string.backup_success_text),
                    textAlign = TextAlign.Center
                )
                if (isSave) {
                    Spacer(Modifier.height(32.dp))
                    Text(
                        stringResource(R.string.backup_save_success_text),
                        textAlign = TextAlign.Center
                    )
                }
            }

            BackupFinishedState.Error -> {
                Text(
                    stringResource(R.string.backup_error_text),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
