package cloudsync.backup

import A9.MiscUtils
import C7.ScryptPrimitives
import E0.InfoDialogs
import U9.FilledButton
import U9.TextButton
import X5.StringResources
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.runtime.Composable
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
        SurfaceScaffold(modifier = MiscUtils.rootModifier(modifier), topBar = backupFinishedTopBar) { padding ->
            ActionableContentLayout(
                modifier = e_2.d(f_2.c, padding),
                buttons = {
                    FilledButton(
                        onClick = onPrimaryClick,
                        text = StringResources.getString(
                            when (state) {
                                // These whens list every state with no else, so adding a state
                                // stops compilation until each one handles it.
                                BackupFinishedState.Success -> 2131951876
                                BackupFinishedState.Error -> 2131951888
                            }
                        ),
                        testTag = MiscUtils.tag("backup_finished", "positive_action")
                    )
                    val negativeButtonText = when (state) {
                        // Only the error state gets a secondary button. On success no TextButton
                        // is built, so onSecondaryClick is never reachable.
                        BackupFinishedState.Success -> null
                        BackupFinishedState.Error -> 2131951874
                    }
                    if (negativeButtonText != null) {
                        TextButton(
                            onClick = onSecondaryClick,
                            text = StringResources.getString(negativeButtonText),
                            testTag = MiscUtils.tag("backup_finished", "negative_action")
                        )
                    }
                }
            ) {
                MessageScaffold(
                    e_2.e(Modifier, 16f),
                    null,
                    null,
                    when (state) {
                        // The image depends only on state.
                        BackupFinishedState.Success -> 2131230967
                        BackupFinishedState.Error -> 2131230974
                    },
                    StringResources.getString(
                        when (state) {
                            // The title depends on both state and isSave, giving four variants.
                            BackupFinishedState.Success -> if (isSave) 2131951775 else 2131951752
                            BackupFinishedState.Error -> if (isSave) 2131951771 else 2131951750
                        }
                    )
                ) {
                    BackupFinishedMessage(state = state, isSave = isSave)
                }
            }
        }
    }

    /**
     * Success always shows one text. In save mode it adds a second text after a 32f spacer. Error
     * shows a single text whatever isSave is.
     */
    @Composable
    fun BackupFinishedMessage(state: BackupFinishedState, isSave: Boolean) {
        when (state) {
            BackupFinishedState.Success -> {
                InfoDialogs.Text(
                    StringResources.getString(2131951773),
                    textAlign = TextAlign.Center
                )
                if (isSave) {
                    ScryptPrimitives.Spacer(f_2.b(Modifier, 32f))
                    InfoDialogs.Text(
                        StringResources.getString(2131951774),
                        textAlign = TextAlign.Center
                    )
                }
            }

            BackupFinishedState.Error -> {
                InfoDialogs.Text(
                    StringResources.getString(2131951770),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
