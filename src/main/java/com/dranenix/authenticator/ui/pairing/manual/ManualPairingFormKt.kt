/*
 * Draws the manual TOTP entry form with Compose: issuer, account name, secret and group fields,
 * plus a collapsible advanced section for digits, refresh time and hash algorithm. Form values,
 * dropdown open states and toggles all come in as parameters, and every edit or tap goes out
 * through a callback. The caller must feed updated state back in for any change to appear.
 * ManualPairingScreen holds only the scaffold state, shows a pending snackbar message, and hands
 * the form state and callbacks to ManualEntryScreenBody.
 */
package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.database.Totp
import app.ui.layout.SurfaceScaffold
import app.ui2.Message
import com.dranenix.authenticator.R
import kotlinx.collections.immutable.ImmutableList
import ui.dropdown.InputField
import ui.dropdown.InputFieldState
import ui.dropdown.OptionsDropdown
import windowsize.isLargeScreen

/**
 * Section for advanced settings in the manual entry form.
 */
@Composable
fun AdvancedSettingsSection(
    isEnabled: Boolean,
    digits: InputFieldState,
    period: InputFieldState,
    isAlgorithmDropdownExpanded: Boolean,
    algorithms: ImmutableList<Totp.HashAlgorithm>,
    selectedAlgorithm: Totp.HashAlgorithm,
    onDigitsChange: (String) -> Unit,
    onPeriodChange: (String) -> Unit,
    onAlgorithmChange: (Totp.HashAlgorithm) -> Unit,
    onAlgorithmDropdownToggle: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier
) {
    // The header row sits above the collapsible fields, so the switch stays visible while the
    // fields below animate in and out.
    Column(modifier = modifier) {
        // Wider layouts get extra padding around the header row
        val largeScreen = isLargeScreen()
        val startPadding = if (largeScreen) 16.dp else 0.dp
        // As an example, on a compact screen the row has 0.dp at the start, top and bottom and
        // 8.dp at the end. On a large screen it has 16.dp at the start, 24.dp at the end and 16.dp
        // at the top and bottom.
        val endPadding = if (largeScreen) 24.dp else 8.dp
        val verticalPadding = if (largeScreen) 16.dp else 0.dp
        // The whole row is the tap target of the switch.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .toggleable(value = isEnabled, role = Role.Switch, onValueChange = { onToggle() })
                .padding(start = startPadding, top = verticalPadding, end = endPadding, bottom = verticalPadding)
                .testTag("advanced_settings"),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the label all the width the switch does not use, which pushes the
            // switch to the end of the row.
            Text(text = stringResource(R.string.advanced_settings), modifier = Modifier.weight(1f))
            // A null onCheckedChange makes the switch display only, so a tap anywhere on the row
            // fires onToggle exactly once through toggleable. The new value from toggleable is
            // ignored, so the caller must flip isEnabled itself or the switch will not move.
            Switch(checked = isEnabled, onCheckedChange = null)
        }
        // The advanced fields are composed only while isEnabled is true, with an enter and exit
        // animation. Their values live in the caller's InputFieldState objects, so collapsing the
        // section does not lose them.
        AnimatedVisibility(visible = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Column {
                // Digits and refresh time ask for a numeric keyboard, and Next moves focus onward.
                // Unlike the primary fields they are not marked singleLine.
                InputField(
                    value = digits,
                    onValueChange = onDigitsChange,
                    label = { Text(text = stringResource(R.string.digits)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    testTag = "digits"
                )
                InputField(
                    value = period,
                    onValueChange = onPeriodChange,
                    label = { Text(text = stringResource(R.string.refresh_time)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                    testTag = "refresh_time"
                )
                // The caller owns whether this dropdown is open. Open and close requests go out
                // through onAlgorithmDropdownToggle, and a pick goes out through
                // onAlgorithmChange.
                OptionsDropdown(
                    options = algorithms,
                    selected = selectedAlgorithm,
                    onSelected = onAlgorithmChange,
                    expanded = isAlgorithmDropdownExpanded,
                    onExpandedToggle = onAlgorithmDropdownToggle,
                    label = { Text(text = stringResource(R.string.algorithm)) },
                    testTag = "algorithm"
                )
            }
        }
    }
}

/**
 * Section for the primary manual entry fields.
 */
@Composable
fun ManualEntryFields(
    issuer: InputFieldState,
    accountName: InputFieldState,
    secret: InputFieldState,
    onIssuerChange: (String) -> Unit,
    onAccountNameChange: (String) -> Unit,
    onSecretChange: (String) -> Unit,
    groups: ImmutableList<FolderUiItem>,
    selectedGroup: FolderUiItem?,
    onGroupSelected: (FolderUiItem) -> Unit,
    onGroupDropdownToggle: () -> Unit,
    isGroupDropdownExpanded: Boolean,
    onSecretDone: () -> Unit,
    onShowSecret: () -> Unit,
    onCopySecret: () -> Unit,
    modifier: Modifier,
    isSecretHidden: Boolean,
    isSecretToggleEnabled: Boolean
) {
    // The 16.dp spacing applies between these primary fields only, not to the advanced section.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Issuer and account name are single line fields whose Next action moves focus on toward
        // the secret.
        InputField(
            value = issuer,
            onValueChange = onIssuerChange,
            label = { Text(text = stringResource(R.string.issuer)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            testTag = "issuer"
        )

        InputField(
            value = accountName,
            onValueChange = onAccountNameChange,
            label = { Text(text = stringResource(R.string.account_name)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            testTag = "account_name"
        )

        // Autocorrect is off so the keyboard does not alter the secret. The Done key calls
        // onSecretDone, which makes it the last field reached by keyboard navigation.
        InputField(
            value = secret,
            onValueChange = onSecretChange,
            label = { Text(text = stringResource(R.string.secret)) },
            trailingIcon = {
                if (isSecretToggleEnabled) {
                    // The handler is picked at composition: a hidden secret offers show, a visible
                    // one offers copy. The label follows the same state.
                    TextButton(onClick = if (isSecretHidden) onShowSecret else onCopySecret) {
                        // With isSecretHidden true the button reads show and calls onShowSecret.
                        // After the caller reveals the secret, it reads copy and calls
                        // onCopySecret.
                        Text(text = stringResource(if (isSecretHidden) R.string.show else R.string.copy))
                    }
                }
            },
            // The secret is masked only while it is hidden and masking is available
            visualTransformation = if (isSecretHidden && isSecretToggleEnabled) {
                // As an example, with isSecretHidden true but isSecretToggleEnabled false, the
                // secret is shown in plain text and no button appears. Masking therefore depends
                // on both flags.
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSecretDone() }),
            singleLine = true,
            testTag = "secret"
        )

        // Groups are labelled by originalName. selectedGroup is nullable, so the dropdown can be
        // shown before any group is chosen, and the open state again belongs to the caller.
        OptionsDropdown(
            options = groups,
            selected = selectedGroup,
            onSelected = onGroupSelected,
            expanded = isGroupDropdownExpanded,
            onExpandedToggle = onGroupDropdownToggle,
            modifier = Modifier.fillMaxWidth(),
            itemLabel = { group -> group.originalName },
            label = { Text(text = stringResource(R.string.group)) },
            testTag = "group"
        )
    }
}

/**
 * Root entry point for the manual entry screen.
 */
@Composable
fun ManualPairingScreen(
    state: ManualEntryState,
    modifier: Modifier = Modifier,
    onAdvancedSettingsToggle: () -> Unit = {},
    onMessageShown: (Message) -> Unit = {},
    onBack: () -> Unit = {},
    onHelpClick: () -> Unit = {},
    onSave: () -> Unit = {},
    onIssuerChange: (String) -> Unit = {},
    onAccountNameChange: (String) -> Unit = {},
    onSecretChange: (String) -> Unit = {},
    onGroupSelected: (Int) -> Unit = {},
    onGroupDropdownToggle: () -> Unit = {},
    onPeriodChange: (String) -> Unit = {},
    onDigitsChange: (String) -> Unit = {},
    onAlgorithmChange: (Totp.HashAlgorithm) -> Unit = {},
    onAlgorithmDropdownToggle: () -> Unit = {},
    onShowAdvancedSettings: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onReplaceAccount: (ManualEntryForm.EntryData) -> Unit = {},
    onShowSecret: () -> Unit = {},
    onCopySecret: () -> Unit = {}
) {
    // The remembered scaffold state survives recomposition and owns the snackbar host that the
    // message effect writes to.
    val scaffoldState = rememberScaffoldState()

    // The effect is keyed on the message, so each distinct message is shown once and an unchanged
    // message is not shown again on recomposition. showSnackbar suspends until the snackbar is
    // dismissed or times out, and only then is onMessageShown called so the caller can clear it.
    // If a new message arrives first, the old effect is cancelled and onMessageShown is never
    // called for the old message.
    state.snackbarMessage?.let { message ->
        LaunchedEffect(message) {
            scaffoldState.snackbarHostState.showSnackbar(message.text)
            onMessageShown(message)
        }
    }

    // The help action in the top bar and onTroubleClick in the body both call onHelpClick.
    // onAdvancedSettingsToggle is passed on as onAdvancedClick, separately from
    // onShowAdvancedSettings. Every callback defaults to a no-op, so any action left unwired does
    // nothing.
    SurfaceScaffold(
        modifier = modifier,
        state = scaffoldState,
        topBar = {
            ManualEntryTopBar(
                state = state,
                onBackClick = onBack,
                onHelpClick = onHelpClick
            )
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) }
    ) { padding ->
        ManualEntryScreenBody(
            state = state,
            padding = padding,
            onDismissDialog = onDismissDialog,
            onShowAdvancedSettings = onShowAdvancedSettings,
            onAccountNameChange = onAccountNameChange,
            onIssuerChange = onIssuerChange,
            onSecretChange = onSecretChange,
            onShowSecret = onShowSecret,
            onCopySecret = onCopySecret,
            onGroupDropdownToggle = onGroupDropdownToggle,
            onPeriodChange = onPeriodChange,
            onDigitsChange = onDigitsChange,
            onAlgorithmChange = onAlgorithmChange,
            onAlgorithmDropdownToggle = onAlgorithmDropdownToggle,
            onAdvancedClick = onAdvancedSettingsToggle,
            onSaveClick = onSave,
            onTroubleClick = onHelpClick,
            onItemSelected = onGroupSelected,
            onReplaceAccount = onReplaceAccount
        )
    }
}
