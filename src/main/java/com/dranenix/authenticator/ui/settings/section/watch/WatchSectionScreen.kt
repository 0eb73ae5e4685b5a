/*
 * Renders the watch settings section. WatchSectionView collects the view model's state and passes
 * it to WatchSectionScreen, with the view model's methods as callbacks. WatchSectionScreen lays
 * out the three switches in the options scaffold, then draws a dialog chosen by watchDialogState.
 * A switch sends the requested value to its callback but shows only what the state says, so a
 * toggle appears only once the view model publishes new state. Dialog buttons, back and taps
 * outside report to the view model through onConfirmDialog and onDismissDialog.
 */
package com.dranenix.authenticator.ui.settings.section.watch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.settings.options.OptionsScaffold
import com.dranenix.authenticator.R

/** The section as its view model holds it. */
@Composable
fun WatchSectionView(viewModel: WatchSectionViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    WatchSectionScreen(
        settings = state,
        modifier = Modifier.fillMaxSize(),
        onAuthorizeWatch = viewModel::onAuthorizeWatch,
        onReceiveLoginRequests = viewModel::onReceiveLoginRequests,
        onRequestPinOnWatch = viewModel::onRequestPinOnWatch,
        onDismissDialog = viewModel::onDismissDialog,
        onConfirmDialog = viewModel::onConfirmDialog,
        onBack = viewModel::navigateBack,
    )
}

/**
 * The three watch switches; all of them wait while a change is under way or the watch has no
 * settings yet.
 */
@Composable
fun WatchSectionScreen(
    settings: WatchSectionState,
    modifier: Modifier = Modifier,
    onAuthorizeWatch: (Boolean) -> Unit = {},
    onReceiveLoginRequests: (Boolean) -> Unit = {},
    onRequestPinOnWatch: (Boolean) -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onConfirmDialog: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    // All three switches share this flag. With the state's defaults, where loading and locked are
    // both true, it is false, and it turns true only when both become false.
    val enabled = !settings.isLoading && !settings.isLocked
    OptionsScaffold(
        contentLambda = { Text(stringResource(R.string.settings_section_watch)) },
        goBack = onBack,
        bottomBarLambda = {
            item {
                // A null description draws the title alone. The tag string goes on the switch, so
                // tests find the switch itself.
                WatchSwitch(R.string.watch_settings_authorize_watch, null, enabled, settings.isWatchAuthorized, "authorize_watch", onAuthorizeWatch)
            }
            item {
                WatchSwitch(R.string.watch_settings_receive_login_requests, null, enabled, settings.isLoginRequestsEnabled, "receive_login_requests", onReceiveLoginRequests)
            }
            item {
                // The PIN-on-watch row is the only one with a description line under its title.
                WatchSwitch(
                    R.string.watch_settings_pin_on_watch, R.string.watch_settings_pin_on_watch_description, enabled,
                    settings.isPinOnWatchEnabled, "require_pin_on_watch", onRequestPinOnWatch
                )
            }
        },
        modifier = modifier,
    )
    // Only the state decides whether a dialog shows, so a dialog stays after a button tap until
    // the view model changes watchDialogState.
    when (settings.watchDialogState) {
        // Both permission states show the same dialog. Confirm calls onConfirmDialog, while
        // cancel, back or a tap outside calls onDismissDialog.
        WatchDialogState.OpenPermissionRequestOnWatchDialog, WatchDialogState.AcceptPermissionRequestOnWatchDialog -> AlertDialog(
            onDismissRequest = onDismissDialog,
            title = { Text(stringResource(R.string.watch_settings_permission_dialog_title)) },
            text = { Text(stringResource(R.string.watch_settings_permission_dialog_text)) },
            confirmButton = { TextButton(onClick = onConfirmDialog) { Text(stringResource(R.string.watch_settings_permission_dialog_confirm)) } },
            dismissButton = { TextButton(onClick = onDismissDialog) { Text(stringResource(R.string.watch_settings_permission_dialog_cancel)) } },
        )
        // The failure dialog has only an OK button, which calls onDismissDialog, as back or a tap
        // outside does.
        WatchDialogState.AllowNotificationsOnWatchFailedDialog -> AlertDialog(
            onDismissRequest = onDismissDialog,
            text = { Text(stringResource(R.string.watch_settings_permission_failed_text)) },
            confirmButton = { TextButton(onClick = onDismissDialog) { Text(stringResource(R.string.global_action_ok)) } },
        )
        WatchDialogState.None -> Unit
    }
}

/**
 * The title and optional description stack on the left. weight(1f) gives that column the width
 * left over, which pushes the switch to the row's end.
 */
@Composable
private fun WatchSwitch(title: Int, description: Int?, enabled: Boolean, checked: Boolean, testTag: String, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(stringResource(title))
            description?.let { Text(stringResource(it)) }
        }
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled, modifier = Modifier.testTag(testTag))
    }
}
