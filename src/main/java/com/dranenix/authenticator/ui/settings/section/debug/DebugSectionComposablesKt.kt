/*
 * Renders the debug settings screen and its dialogs with Jetpack Compose. DebugSectionScreen holds
 * no state of its own: it places the section content inside SettingsOptionsScaffold and forwards
 * every callback. state.dialogState decides whether a base-URL editor or the freemium account-type
 * picker appears. DebugDialog keeps the edited URL in local state and passes it out only through
 * its confirm button.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.text.KeyboardOptions
import com.dranenix.authenticator.R
import ui.shapes.shapeCache
import app.ui.buttons.CustomButton
import ui.dropdown.InputField
import app.theme.colors.LocalAppColors as LpaColors
import app.typography.LocalAppTypography as LocalTypography
import app.settings.options.SettingsOptionsScaffold
import freemium.SelectFreemiumAccountTypeDialog
import app.accountstate.AccountType
import ui.dropdown.FieldValue

/**
 * Every user action goes out through the lambda parameters, which all default to no-ops, so a
 * dialog only opens or closes when the caller supplies a new state.
 */
@Composable
fun DebugSectionScreen(
    state: DebugSectionState,
    modifier: Modifier = Modifier,
    baseUrlBlock: DebugMenuInfoBlock = {},
    featureFlagsBlock: DebugMenuInfoBlock = {},
    freemiumAccountTypeBlock: DebugMenuInfoBlock = {},
    settingsBlock: DebugMenuInfoBlock = {},
    onDialogValueChange: StringUnitBlock = {},
    onDialogConfirm: DebugMenuInfoBlock = {},
    crashBlock: DebugMenuInfoBlock = {},
    onAccountTypeChange: (AccountType) -> Unit = {},
    onFreemiumAccountTypeClick: () -> Unit = {},
    freemiumRequestBlock: DebugMenuInfoBlock = {},
    premiumBlock: DebugMenuInfoBlock = {},
) {
    SettingsOptionsScaffold(title = DebugSectionComposables.titleContent, goBack = settingsBlock, modifier = modifier) {
        // The blocks are passed by position and share one type, so their order must match
        // DebugSettingsSectionContent's parameters or the actions would be silently swapped; the
        // built content is then invoked with the scaffold's receiver scope.
        DebugSettingsSectionContent(
            state,
            baseUrlBlock,
            featureFlagsBlock,
            premiumBlock,
            freemiumRequestBlock,
            freemiumAccountTypeBlock,
            crashBlock
        ).invoke(this)
    }
    // Binding dialogState to a val lets each branch smart-cast it, so at most one dialog shows at
    // a time; for example, a ChangeBaseUrl carrying currentUrl seeds the editor with that URL.
    when (val dialogState = state.dialogState) {
        is DebugSectionAction.ChangeBaseUrl -> DebugDialog(dialogState.currentUrl, onDialogValueChange, onDialogConfirm)
        is DebugSectionAction.SelectFreemiumAccountType -> SelectFreemiumAccountTypeDialog(onAccountTypeChange, onFreemiumAccountTypeClick)
        null -> {} // no dialog visible
    }
}

@Composable
fun DebugDialog(initialValue: String, onValueChange: StringUnitBlock, onClick: DebugMenuInfoBlock, modifier: Modifier = Modifier) =
    Dialog(onClick) {
        // remember has no key, so the text is seeded from initialValue only when the dialog enters
        // composition, and a later initialValue does not overwrite what the user typed.
        var inputState = remember {
            mutableStateOf(initialValue)
        }
        Surface(
            shape = shapeCache.current.small
        ) {
            Column(Modifier) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(text = stringResource(R.string.set_base_url_title), color = LpaColors.current.text.primary,
                    modifier = Modifier.padding(horizontal = 24.dp), style = LocalTypography.current.heading.small)
                Spacer(modifier = Modifier.height(16.dp))

                // Each keystroke writes inputState and recomposes the field, but nothing reaches
                // the caller until confirm.
                InputField(
                    FieldValue(inputState.value),
                    { inputState.value = it },
                    Modifier.padding(horizontal = 24.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true
                )

                Spacer(modifier = Modifier.height(36.dp))

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)) {
                    // The dismiss button and the dialog's own dismiss request both call onClick,
                    // which discards the edited text.
                    CustomButton(onClick = onClick, content = DebugSectionComposables.dismissButtonContent)
                    Spacer(modifier = Modifier.width(8.dp))
                    // inputState is read at click time, so onValueChange receives the latest typed
                    // value.
                    CustomButton(onClick = { onValueChange(inputState.value) }, content = DebugSectionComposables.confirmButtonContent)
                }
            }
        }
    }
