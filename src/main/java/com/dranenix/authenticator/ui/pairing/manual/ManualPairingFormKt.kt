package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.database.Totp
import app.ui.layout.SurfaceScaffold
import app.ui.toggle.SwitchWithLabel
import app.ui2.Message
import com.dranenix.authenticator.R
import kotlinx.collections.immutable.ImmutableList
import ui.dropdown.InputField
import ui.dropdown.InputFieldState
import ui.dropdown.OptionsDropdown
import ui.window.isLargeScreen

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
    Column(modifier = modifier) {
        // Wider layouts get extra padding around the header row
        val largeScreen = isLargeScreen()
        val startPadding = if (largeScreen) 16.dp else 0.dp
        // The end padding is never zero: 24dp on large screens and 8dp otherwise, while the start
        // and vertical padding drop to 0dp on compact layouts.
        val endPadding = if (largeScreen) 24.dp else 8.dp
        val verticalPadding = if (largeScreen) 16.dp else 0.dp
        SwitchWithLabel(
            isEnabled,
            null,
            { Text(text = stringResource(R.string.advanced_settings)) },
            Modifier
                .clickable(onClick = onToggle)
                .padding(start = startPadding, top = verticalPadding, end = endPadding, bottom = verticalPadding),
            { Switch(checked = isEnabled, onCheckedChange = null) },
            false,
            null,
            "advanced_settings"
        )
        // The advanced fields are composed only while the section is enabled. Their values come
        // from the caller's state, so hiding the section does not clear them.
        AnimatedVisibility(visible = isEnabled, modifier = Modifier.fillMaxWidth()) {
            Column {
                InputField(
                    value = digits,
                    onValueChange = onDigitsChange
                )
                InputField(
                    value = period,
                    onValueChange = onPeriodChange
                )
                OptionsDropdown(
                    options = algorithms,
                    selected = selectedAlgorithm,
                    onSelected = onAlgorithmChange,
                    expanded = isAlgorithmDropdownExpanded,
                    onExpandedToggle = onAlgorithmDropdownToggle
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
    selectedGroup: FolderUiItem,
    onGroupSelected: (FolderUiItem) -> Unit,
    onGroupDropdownToggle: () -> Unit,
    isGroupDropdownExpanded: Boolean,
    onSecretDone: () -> Unit,
    onShowSecret: () -> Unit,
    onHideSecret: () -> Unit,
    modifier: Modifier,
    isSecretHidden: Boolean,
    isSecretToggleEnabled: Boolean
) {
    // There is a fixed 16dp gap between every field and the group dropdown.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Next moves focus on to the account name field.
        InputField(
            value = issuer,
            onValueChange = onIssuerChange,
            label = { Text(text = stringResource(R.string.issuer)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            testTag = "issuer"
        )

        // Next moves focus on to the secret field.
        InputField(
            value = accountName,
            onValueChange = onAccountNameChange,
            label = { Text(text = stringResource(R.string.account_name)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            singleLine = true,
            testTag = "account_name"
        )

        // With the toggle disabled there is no trailing button and the secret is always shown in
        // plain text, whatever isSecretHidden says.
        InputField(
            value = secret,
            onValueChange = onSecretChange,
            label = { Text(text = stringResource(R.string.secret)) },
            trailingIcon = {
                if (isSecretToggleEnabled) {
                    // The handler is picked at composition: a hidden secret offers show, a visible
                    // one offers hide. The label follows the same state.
                    TextButton(onClick = if (isSecretHidden) onShowSecret else onHideSecret) {
                        Text(text = stringResource(if (isSecretHidden) R.string.show else R.string.hide))
                    }
                }
            },
            // The secret is masked only while it is hidden and masking is available
            visualTransformation = if (isSecretHidden && isSecretToggleEnabled) {
                PasswordVisualTransformation()
            } else {
                VisualTransformation.None
            },
            keyboardOptions = KeyboardOptions(autoCorrectEnabled = false, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onSecretDone() }),
            singleLine = true,
            testTag = "secret"
        )

        // LocalContext can only be read during composition, so it is captured here for the group
        // label lambda.
        val context = LocalContext.current
        OptionsDropdown(
            options = groups,
            selected = selectedGroup,
            onSelected = onGroupSelected,
            expanded = isGroupDropdownExpanded,
            onExpandedToggle = onGroupDropdownToggle,
            modifier = Modifier.fillMaxWidth(),
            itemLabel = { group -> group.displayName(context) },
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
    onAddGroupClick: () -> Unit = {},
    onSave: () -> Unit = {},
    onIssuerChange: (String) -> Unit = {},
    onAccountNameChange: (String) -> Unit = {},
    onSecretChange: (String) -> Unit = {},
    onGroupSelected: (FolderUiItem) -> Unit = {},
    onGroupDropdownToggle: () -> Unit = {},
    onDigitsChange: (String) -> Unit = {},
    onPeriodChange: (String) -> Unit = {},
    onAlgorithmChange: (Totp.HashAlgorithm) -> Unit = {},
    onAlgorithmDropdownToggle: () -> Unit = {},
    onPasteClick: () -> Unit = {},
    onScanClick: () -> Unit = {},
    onNameChange: (String) -> Unit = {},
    onShowSecret: () -> Unit = {},
    onHideSecret: () -> Unit = {}
) {
    // Remembered so the snackbar host state survives recomposition. It is shared with the effect
    // above and with the scaffold.
    val scaffoldState = rememberScaffoldState()

    // Keyed on the message, so a new message cancels the pending snackbar and starts again.
    // onMessageShown runs only after showSnackbar returns, which is once the snackbar is dismissed
    // or times out, so a cancelled message is never reported.
    state.snackbarMessage?.let { message ->
        LaunchedEffect(message) {
            scaffoldState.snackbarHostState.showSnackbar(message.text)
            onMessageShown(message)
        }
    }

    // onSave is passed to both the top bar and the body, so saving can start from either one.
    SurfaceScaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = {
            ManualEntryTopBar(
                state = state,
                onBack = onBack,
                onSave = onSave
            )
        },
        snackbarHost = { hostState -> SnackbarHost(hostState) }
    ) { padding ->
        ManualEntryScreenBody(
            state = state,
            contentPadding = padding,
            onScanClick = onScanClick,
            onPasteClick = onPasteClick,
            onIssuerChange = onIssuerChange,
            onAccountNameChange = onAccountNameChange,
            onSecretChange = onSecretChange,
            onGroupDropdownToggle = onGroupDropdownToggle,
            onSave = onSave,
            onShowSecret = onShowSecret,
            onHideSecret = onHideSecret,
            onDigitsChange = onDigitsChange,
            onPeriodChange = onPeriodChange,
            onAlgorithmChange = onAlgorithmChange,
            onAlgorithmDropdownToggle = onAlgorithmDropdownToggle,
            onAdvancedSettingsToggle = onAdvancedSettingsToggle,
            onAddGroupClick = onAddGroupClick,
            onGroupSelected = onGroupSelected,
            onNameChange = onNameChange
        )
    }
}
