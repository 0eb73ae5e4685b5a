/*
 * Turns a ManualEntryState into the manual entry screen and forwards every user action to the
 * callbacks it receives, holding no state of its own beyond the scroll position. Spacing is
 * decided once from isLargeScreen and reused by every section. State fields decide what is shown:
 * loading, edit mode, secret masking, dropdown openness, advanced settings and the dialog. The
 * screen changes only when the caller passes a new state. ManualEntryDialog is a private helper
 * that resolves resource ids into an AlertDialogs.AlertDialog.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.database.Totp
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R
import windowsize.isLargeScreen

/**
 * Composes either a loading indicator or the form (fields, advanced settings, save and help
 * buttons), then at most one dialog chosen by dialogState.
 */
@Composable
fun ManualEntryScreenBody(
    state: ManualEntryState,
    padding: PaddingValues,
    onDismissDialog: () -> Unit,
    onShowAdvancedSettings: () -> Unit,
    onAccountNameChange: (String) -> Unit,
    onIssuerChange: (String) -> Unit,
    onSecretChange: (String) -> Unit,
    onShowSecret: () -> Unit,
    onCopySecret: () -> Unit,
    onGroupDropdownToggle: () -> Unit,
    onPeriodChange: (String) -> Unit,
    onDigitsChange: (String) -> Unit,
    onAlgorithmChange: (Totp.HashAlgorithm) -> Unit,
    onAlgorithmDropdownToggle: () -> Unit,
    onAdvancedClick: () -> Unit,
    onSaveClick: () -> Unit,
    onTroubleClick: () -> Unit,
    onItemSelected: (Int) -> Unit,
    onReplaceAccount: (ManualEntryForm.EntryData) -> Unit,
) {
    // On a large screen the sides get 32 dp, the space under the fields 16 dp, and dividers a 32
    // dp inset. Otherwise the sides get 16 dp, the space under the fields 32 dp, and dividers span
    // the full width.
    val isWide = isLargeScreen()
    val horizontalPadding = if (isWide) 32.dp else 16.dp
    val verticalPadding = 16.dp
    val bottomPadding = if (isWide) verticalPadding else 32.dp
    val dividerPadding = if (isWide) 32.dp else 0.dp
    // padding is applied before verticalScroll, so scrolling happens inside the scaffold's insets,
    // and the form can grow taller than the screen.
    Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState())) {
        // While the edited account loads the form is not composed at all; only the indicator is.
        if (state.isEditModeLoading) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        } else {
            // Groups reach the caller only as their id through onItemSelected. The secret field's
            // done action runs onSaveClick, the same path as the Save button.
            ManualEntryFields(
                issuer = state.issuer,
                accountName = state.accountName,
                secret = state.secretKey,
                onIssuerChange = onIssuerChange,
                onAccountNameChange = onAccountNameChange,
                onSecretChange = onSecretChange,
                groups = state.selectableFolders,
                selectedGroup = state.folder,
                onGroupSelected = { onItemSelected(it.id) },
                onGroupDropdownToggle = onGroupDropdownToggle,
                isGroupDropdownExpanded = state.isFolderDropdownOpened,
                onSecretDone = onSaveClick,
                onShowSecret = onShowSecret,
                onCopySecret = onCopySecret,
                modifier = Modifier.fillMaxWidth().padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = bottomPadding
                ),
                // Only a stored account's secret is masked and offers show and copy.
                isSecretHidden = state.isSecretKeyHidden,
                isSecretToggleEnabled = state.isInEditMode
            )
            Divider(Modifier.fillMaxWidth().padding(horizontal = dividerPadding))
            // onToggle is wired to onAdvancedClick, while onShowAdvancedSettings is reachable only
            // through the warning dialog below.
            AdvancedSettingsSection(
                isEnabled = state.isAdvancedSettingsEnabled,
                digits = state.digits,
                period = state.period,
                isAlgorithmDropdownExpanded = state.isAlgorithmDropdownOpened,
                algorithms = state.selectableAlgorithms,
                selectedAlgorithm = state.algorithm,
                onDigitsChange = onDigitsChange,
                onPeriodChange = onPeriodChange,
                onAlgorithmChange = onAlgorithmChange,
                onAlgorithmDropdownToggle = onAlgorithmDropdownToggle,
                onToggle = onAdvancedClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding)
            )
            Divider(Modifier.fillMaxWidth().padding(horizontal = dividerPadding))
            // One button saves in both modes; isInEditMode only switches its label between save
            // and add-account text.
            Button(
                onClick = onSaveClick,
                modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding).testTag("save")
            ) {
                Text(text = stringResource(if (state.isInEditMode) R.string.manual_entry_save else R.string.manual_pairing_input_add_account_button_text))
            }
            // The having-trouble action only calls onTroubleClick and is shown in both add and
            // edit mode.
            TextButton(
                onClick = onTroubleClick,
                modifier = Modifier.padding(horizontal = horizontalPadding).testTag("having_trouble_action")
            ) {
                Text(text = stringResource(R.string.manual_entry_having_trouble))
            }
        }
    }

    // The dialog is composed after the column, so it is outside the form layout.
    when (val dialogState = state.dialogState) {
        // Loading composes a centred indicator instead of a dialog, with no confirm or dismiss
        // callback wired from here.
        ManualAlnoMexState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        is ManualAlnoMexState.AccountAlreadyExists -> ManualEntryDialog(
            title = R.string.manual_entry_account_exists_title,
            text = stringResource(R.string.manual_entry_account_exists_message, dialogState.entryData.issuer, dialogState.entryData.accountName),
            confirm = R.string.manual_entry_replace,
            onConfirm = { onReplaceAccount(dialogState.entryData) },
            onDismiss = onDismissDialog,
            dismiss = R.string.cancel
        )
        // Only confirming the warning calls onShowAdvancedSettings; cancelling or dismissing just
        // runs onDismissDialog.
        ManualAlnoMexState.AdvancedSettingsWarning -> ManualEntryDialog(
            title = R.string.advanced_settings,
            text = stringResource(R.string.manual_entry_advanced_settings_warning),
            confirm = R.string.manual_entry_continue,
            onConfirm = onShowAdvancedSettings,
            onDismiss = onDismissDialog,
            dismiss = R.string.cancel
        )
        // Both error dialogs give their only button onDismissDialog and pass no dismiss text, so
        // confirming and dismissing do the same thing.
        ManualAlnoMexState.InvalidSecretKey -> ManualEntryDialog(
            title = R.string.manual_entry_invalid_secret_title,
            text = stringResource(R.string.manual_entry_invalid_secret_message),
            confirm = R.string.manual_pairing_input_try_button_text,
            onConfirm = onDismissDialog,
            onDismiss = onDismissDialog
        )
        ManualAlnoMexState.WrongAuthenticatorUsed -> ManualEntryDialog(
            title = R.string.manual_entry_wrong_authenticator_title,
            text = stringResource(R.string.manual_entry_wrong_authenticator_message),
            confirm = R.string.manual_pairing_input_try_button_text,
            onConfirm = onDismissDialog,
            onDismiss = onDismissDialog
        )
        // With no dialog state, nothing is composed after the form.
        null -> Unit
    }
}

/**
 * title, confirm and dismiss are resource ids resolved here, while text arrives already formatted
 * so callers can fill placeholders such as issuer and account name. onDismiss handles both the
 * dismiss request and the dismiss button.
 */
@Composable
private fun ManualEntryDialog(title: Int, text: String, confirm: Int, onConfirm: () -> Unit, onDismiss: () -> Unit, dismiss: Int? = null) {
    AlertDialogs.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButtonText = stringResource(confirm),
        onConfirmButtonClick = onConfirm,
        modifier = Modifier.testTag("manual_entry_dialog"),
        dismissButtonText = dismiss?.let { stringResource(it) },
        onDismissButtonClick = onDismiss,
        title = { Text(text = stringResource(title)) },
        text = { Text(text = text) }
    )
}
