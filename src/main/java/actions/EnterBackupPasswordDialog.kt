/*
 * Shows a dialog that asks for the password or PIN protecting a backup being imported, then hands
 * the entered text to the caller. The entered text lives in saveable state, and a derived flag
 * built from it gates both the confirm button's enabled state and the keyboard's Done action. The
 * import option's type picks the description, the field label and the keyboard. A private title
 * composable shows the option's icon, tinted with theme colors, beside a heading.
 */
package actions

import android.text.Html
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.extensions.toAnnotatedString
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import kotlinx.coroutines.delay

@Composable
fun EnterBackupPasswordDialog(
    authenticatorImportOption: AuthenticatorImportOption,
    onContinueClicked: (enteredPassword: String) -> Unit,
    onCancelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    val passwordFieldFocusRequester = remember { FocusRequester() }
    // rememberSaveable keeps the typed value across configuration changes such as rotation, so the
    // user does not have to type it again.
    val password = rememberSaveable { mutableStateOf("") }
    // derivedStateOf makes readers recompose only when the value flips between empty and
    // non-empty, not on every keystroke; "" gives false and "1" gives true.
    val isContinueButtonEnabled = remember {
        derivedStateOf { password.value.isNotEmpty() }
    }

    // The empty onDismissRequest and the DialogProperties below turn off back-press and
    // outside-tap dismissal, so the caller's continue and cancel callbacks are the way out.
    ConfirmDialog(
        onDismissRequest = {
            /* no-op */
        },
        confirmButtonText = stringResource(R.string.continue_),
        onConfirmClicked = { onContinueClicked(password.value) },
        modifier = modifier,
        dismissButtonText = stringResource(R.string.cancel),
        onDismissClicked = onCancelClicked,
        isConfirmEnabled = isContinueButtonEnabled.value,
        title = {
            ImportOptionTitle(authenticatorImportOption)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val context = LocalContext.current
                // Keyed on the context only, so the HTML is parsed once rather than on each
                // recomposition while the user types.
                val text = remember(context) {
                    // PIN-protected backups get their own description; password, passphrase and
                    // any other type share the same one.
                    val msgId = when (authenticatorImportOption.importType) {
                        is AuthenticatorImportOption.ImportType.PinProtected -> R.string.enter_backup_password_descriptio
                        is AuthenticatorImportOption.ImportType.PasswordProtected,
                        is AuthenticatorImportOption.ImportType.PassphraseProtected -> R.string.enter_backup_password_description
                        else -> R.string.enter_backup_password_description
                    }

                    // The option's title string is formatted into the description. The result is
                    // parsed as HTML in compact mode and turned into an AnnotatedString, so markup
                    // in the resource shows as styled text.
                    val resultHtmlText = context.getString(msgId, context.getString(authenticatorImportOption.title))
                    Html.fromHtml(resultHtmlText, Html.FROM_HTML_MODE_COMPACT).toAnnotatedString()
                }
                Text(text)
                // A PIN gets a numeric password keyboard. The Done key submits the current value
                // when it is not empty.
                InputTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier.focusRequester(passwordFieldFocusRequester),
                    label = {
                        Text(
                            stringResource(
                                when (authenticatorImportOption.importType) {
                                    is AuthenticatorImportOption.ImportType.PinProtected -> R.string.backup_pin
                                    is AuthenticatorImportOption.ImportType.PasswordProtected,
                                    is AuthenticatorImportOption.ImportType.PassphraseProtected -> R.string.backup_password
                                    else -> R.string.backup_password
                                }
                            )
                        )
                    },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = when (authenticatorImportOption.importType) {
                            is AuthenticatorImportOption.ImportType.PinProtected -> KeyboardType.NumberPassword
                            is AuthenticatorImportOption.ImportType.PasswordProtected,
                            is AuthenticatorImportOption.ImportType.PassphraseProtected -> KeyboardType.Password
                            else -> KeyboardType.Password
                        },
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { if (isContinueButtonEnabled.value) onContinueClicked(password.value) }),
                    singleLine = true
                )
            }
        },
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    )

    // Focus the password field shortly after the dialog is shown.
    LaunchedEffect(Unit) {
        // LaunchedEffect with the Unit key runs once when the dialog enters composition, not on
        // recompositions, so focus is requested a single time, after this 100 ms wait.
        delay(100)
        passwordFieldFocusRequester.requestFocus()
    }
}

/**
 * Shows the import option's icon, colored from the current Material theme, next to the dialog
 * heading.
 */
@Composable
private fun ImportOptionTitle(authenticatorImportOption: AuthenticatorImportOption) {
    val colorBg = MaterialTheme.colorScheme.background
    val colorPrimary = MaterialTheme.colorScheme.primary
    val colorTextBg = MaterialTheme.colorScheme.onBackground
    val colorTextSurface = MaterialTheme.colorScheme.onSurface

    // Each packed ARGB color is masked to its low 24 bits, dropping the alpha byte; opaque white
    // 0xFFFFFFFF becomes 0x00FFFFFF. Each value is remembered per source color, so it is
    // recomputed only when that theme color changes.
    val colorCanvasBg = remember(colorBg) { colorBg.toArgb().toUInt() and 0xFFFFFFu }
    val colorCanvasTint = remember(colorPrimary) {
        colorPrimary.toArgb()
            .toUInt() and 0xFFFFFFu
    }
    val colorPath = remember(colorTextBg) {
        colorTextBg.toArgb()
            .toUInt() and 0xFFFFFFu
    }
    val colorTextBox = remember(colorTextSurface) {
        colorTextSurface.toArgb()
            .toUInt() and 0xFFFFFFu
    }

    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon gets the background, primary, onBackground and onSurface colors in that order,
        // and the background color again for the five remaining color arguments. Each UInt is
        // converted back with toInt, which keeps the same bits.
        AuthenticatorListItemStartImage(
            authenticatorImportOption.iconResId,
            description = null,
            colorCanvasBg.toInt(),
            colorCanvasTint.toInt(),
            colorPath.toInt(),
            colorTextBox.toInt(),
            colorCanvasBg.toInt(),
            colorCanvasBg.toInt(),
            colorCanvasBg.toInt(),
            colorCanvasBg.toInt(),
            colorCanvasBg.toInt()
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            Text(
                text = stringResource(id = R.string.enter_backup_password),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}
