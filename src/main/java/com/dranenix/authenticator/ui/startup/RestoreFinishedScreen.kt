/*
 * Draws the screen shown after a restore attempt, choosing icon, title, body text and buttons from
 * a RestoreFinishedState. ContentLayout builds the scaffold, the empty top bar and the action
 * buttons, then hands the body to StateContent inside a MessageScaffold. Every `when` lists all
 * four states with no else branch, so a new state needs a case in each of them.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.actionable.ActionableContentLayout
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.importaccounts.ui2.BulletList
import app.ui.layout.SurfaceScaffold
import app.ui.message.MessageScaffold
import app.util.uniqueName
import app.util.mergeDescendants
import com.dranenix.authenticator.R

/**
 * Only ManualRePair shows more than one element: a message, a 32 dp gap, then a three-item bullet
 * list. Each of the other states shows one centred line.
 */
@Composable
internal fun StateContent(state: RestoreFinishedState) {
    when (state) {
        RestoreFinishedState.Success -> {
            Text(stringResource(R.string.title_restore_finished_success), textAlign = TextAlign.Center)
        }
        RestoreFinishedState.ManualRePair -> {
            Text(stringResource(R.string.text_restore_wipe_panic_message))
            Spacer(Modifier.height(32.dp))
            BulletList(
                listOf(
                    AnnotatedString(stringResource(R.string.text_restore_wipe_panic_item_1)),
                    AnnotatedString(stringResource(R.string.text_restore_wipe_panic_item_2)),
                    AnnotatedString(stringResource(R.string.text_restore_wipe_panic_item_3)),
                )
            )
        }
        RestoreFinishedState.NothingToRestore -> {
            Text(stringResource(R.string.title_restore_nothing_to_restore), textAlign = TextAlign.Center)
        }
        RestoreFinishedState.Error -> {
            Text(stringResource(R.string.title_restore_error), textAlign = TextAlign.Center)
        }
    }
}

/**
 * onPrimaryClick is wired to the filled button in every state, and onSecondaryClick is reachable
 * only through the outlined button. Both labels come from string resources chosen per state.
 */
@Composable
internal fun ContentLayout(
    state: RestoreFinishedState,
    modifier: Modifier,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit
) {
    SurfaceScaffold(
        modifier = mergeDescendants(modifier),
        topBar = PrimaryButtonSingletons.outerContent,
    ) { padding ->
        ActionableContentLayout(
            modifier = Modifier.fillMaxSize().padding(padding),
            actions = {
                val primaryText = when (state) {
                    RestoreFinishedState.Success,
                    RestoreFinishedState.ManualRePair,
                    RestoreFinishedState.NothingToRestore -> R.string.got_it_button
                    // For Error, the primary button carries the retry label, and the outlined
                    // button below carries the dismiss label. What each button does depends
                    // entirely on the callbacks the caller passes.
                    RestoreFinishedState.Error -> R.string.retry_dialog_confirm
                }
                FilledButton(
                    onClick = onPrimaryClick,
                    text = stringResource(primaryText),
                    testTag = uniqueName("restore", "positive_action"),
                )
                // Only the error state offers a secondary action.
                val secondaryText: Int? = when (state) {
                    RestoreFinishedState.Success,
                    RestoreFinishedState.ManualRePair,
                    RestoreFinishedState.NothingToRestore -> null
                    RestoreFinishedState.Error -> R.string.dialog_dismiss
                }
                if (secondaryText != null) {
                    OutlinedButton(
                        onClick = onSecondaryClick,
                        text = stringResource(secondaryText),
                        testTag = uniqueName("restore", "negative_action"),
                    )
                }
            },
        ) {
            // Only Success gets the success icon, and the other three states share the error icon,
            // while each state keeps its own screen title.
            val icon = when (state) {
                RestoreFinishedState.Success -> R.drawable.ic_cloudsync_success
                RestoreFinishedState.ManualRePair,
                RestoreFinishedState.NothingToRestore,
                RestoreFinishedState.Error -> R.drawable.ic_cloudsync_error
            }
            val title = when (state) {
                RestoreFinishedState.Success -> R.string.title_restore_success_screen
                RestoreFinishedState.ManualRePair -> R.string.title_restore_manual_repair_screen
                RestoreFinishedState.NothingToRestore -> R.string.title_restore_nothing_to_restore_screen
                RestoreFinishedState.Error -> R.string.title_restore_error_screen
            }
            // The state-specific body is passed as the scaffold's trailing content lambda.
            MessageScaffold(
                Modifier.padding(16.dp),
                null,
                null,
                icon,
                stringResource(title),
            ) {
                StateContent(state)
            }
        }
    }
}
