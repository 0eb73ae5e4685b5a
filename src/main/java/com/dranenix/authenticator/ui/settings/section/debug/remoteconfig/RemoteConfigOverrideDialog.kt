/*
 * Shows a debug list of remote config keys and, while a key's dialog state is present, a modal for
 * overriding that key's value. The list keeps no state of its own: tapping a key only reports it
 * through onChange. The modal appears only while state.dialogState is non-null, so the caller
 * opens and closes it by supplying or clearing that value. Inside the modal, the switch and text
 * field edit local copies seeded from the dialog state. Nothing leaves the modal until Save passes
 * both values to onConfirm, while Cancel and an outside dismissal call onDismiss.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.buttons.CustomButton
import app.theme.colors.LocalAppColors as LocalColors
import com.dranenix.authenticator.R
import androidx.compose.material.OutlinedTextField as OptionsDropdown
import app.ui.layout.SectionHeader
import app.ui.layout.SectionScaffold as SettingsOptionsDialog
import ui.shapes.shapeCache
import app.ui.toggle.SwitchWithLabel
import app.typography.LocalAppTypography as LocalTypography

/**
 * Every callback defaults to a no-op, so a caller that omits one gets rows or buttons that do
 * nothing. onSubmit is wired only to the scaffold's back click, not to saving an override.
 */
@Composable
fun RemoteConfigOverrideDialog(
    state: RemoteConfigDebugState,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit = {},
    onConfirm: (Boolean, String) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {},
    onSubmit: () -> Unit = {}
) {
    // A null dialogState means no key is being edited, so only the list is shown.
    val dialogState = state.dialogState

    SettingsOptionsDialog(

        title = { Text(text = stringResource(R.string.debug_remote_config_title)) },
        onBackClick = onSubmit,
        modifier = modifier,
        content = {
            // One entry per config key; selecting it reports the key through onChange.
            items(state.configKeys) { configKey ->
                Text(
                    text = configKey,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onChange(configKey) }
                )
            }
        }
    )

    // The modal is composed alongside the list rather than replacing it, so the list stays
    // underneath while a key is edited.
    if (dialogState != null) {
        OverrideDialogActions(
            state = dialogState,
            onConfirm = onConfirm,
            onDismiss = onDismiss
        )
    }
}

/**
 * Lets the user edit one key's override in a modal and reports the result only through onConfirm
 * or onDismiss.
 */
@Composable
fun OverrideDialogActions(
    state: RemoteConfigOverrideDialogState,
    onConfirm: (Boolean, String) -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {

    // A dismiss request, such as a back press or a tap outside, goes to the same onDismiss as
    // Cancel.
    Dialog(onDismissRequest = onDismiss) {
        val shape = shapeCache.current.small

        // The remembered switch and text values are seeded from state only on first composition,
        // because remember has no key. A different state passed to a dialog that is already shown
        // does not reset them, whereas setting dialogState to null and back starts again from the
        // new values.
        SectionHeader(
            modifier = modifier,
            shape = shape,
            content = {
                val keyText = state.configKey
                val serverText = state.serverValue
                var shouldOverride by remember { mutableStateOf(state.shouldOverride) }
                var overrideText by remember { mutableStateOf(state.overrideValue) }
                Column(modifier = Modifier) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = keyText,
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = LocalColors.current.text.primary,
                        style = LocalTypography.current.heading.small
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(R.string.setting_debug_current_value),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = LocalColors.current.text.primary,
                        style = LocalTypography.current.body.small
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A null server value shows as a blank line rather than as the text null.
                    Text(
                        text = serverText.orEmpty(),
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = LocalColors.current.text.primary,
                        style = LocalTypography.current.body.large
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Toggling changes only the local flag, which is not reported until Save.
                    SwitchWithLabel(checked = shouldOverride, onCheckedChange = {
                        shouldOverride = it
                    }, label = {
                        Text(text = stringResource(R.string.debug_remote_config_override))
                    }, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp))

                    Spacer(modifier = Modifier.height(8.dp))

                    // The field is disabled while the switch is off but keeps its text, so
                    // switching back on restores what was typed. No keyboardActions is given, so
                    // Done does not call onConfirm.
                    OptionsDropdown(
                        value = overrideText,
                        onValueChange = { overrideText = it },
                        modifier = Modifier.padding(horizontal = 24.dp),
                        enabled = shouldOverride,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        singleLine = true,
                    )

                    Spacer(modifier = Modifier.height(36.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        horizontalArrangement = Arrangement.End
                    ) {
                        // Cancel passes no values, so local edits are dropped.
                        CustomButton(
                            onClick = onDismiss,
                            content = { Text(text = stringResource(R.string.cancel)) },
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Sends the flag and the text as they stand, so the text is sent even when
                        // overriding is off. For example, starting from (false, "") and then
                        // switching on and typing 5 gives onConfirm(true, "5"). The modal stays
                        // open until the caller clears dialogState.
                        CustomButton(
                            onClick = {
                                onConfirm(shouldOverride, overrideText)
                            },
                            content = { Text(text = stringResource(R.string.save)) }
                        )
                    }

                }
            },
        )
    }

}
