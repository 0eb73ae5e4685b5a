package actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.compose.AlertDialogs
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption.ImportType.FromFile.FileType
import ui.dropdown.FieldValue
import ui.dropdown.InputField

// What the file import's dialogs call in this package.

/** The backup password dialog, as the file import calls it. */
@Composable
fun EnterBackupPassword(
    authenticatorOption: AuthenticatorImportOption,
    onPasswordEntered: (String) -> Unit,
    onCancel: () -> Unit,
) = EnterBackupPasswordDialog(authenticatorOption, onPasswordEntered, onCancel)

/** The backup password dialog, as the QR backup import calls it. */
@Composable
fun EnterBackupPasswordDialog(
    authenticatorOption: AuthenticatorImportOption,
    onSubmitted: (String) -> Unit,
    onForgotPassword: () -> Unit,
) = EnterBackupPasswordDialog(authenticatorOption, onSubmitted, onForgotPassword, Modifier)

/**
 * A failed file import: after a password, the password error, which offers Retry password;
 * otherwise the error of the file's type.
 */
@Composable
fun showImportError(
    fileType: FileType,
    userEnteredPassword: Boolean,
    onGotItClicked: () -> Unit,
    onRetryPasswordClicked: () -> Unit,
) = if (userEnteredPassword) {
    PasswordErrorDialog(onGotItClicked, onRetryPasswordClicked)
} else {
    ImportErrorDialog(fileType, showRetry = false, onGotItClicked, onRetryPasswordClicked)
}

/** The error text of a file of the given type that could not be imported. */
class FileTypeErrorContent(val fileType: FileType) {
    @Composable
    operator fun invoke() {
        Text(
            stringResource(
                when (fileType) {
                    FileType.JSON -> R.string.import_error_json_file
                    FileType.BINARY -> R.string.import_error_binary_file
                }
            )
        )
    }
}

/** The import error dialogs' dismiss request: they close through their buttons only. */
class ImportErrorDismissLambda(val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

typealias GotItDismissLambda = ImportErrorDismissLambda

object BackupIsEmptyDialogs {
    @Composable
    fun showBackupIsEmpty(onGotItClicked: () -> Unit, modifier: Modifier = Modifier) = AlertDialogs.AlertDialog(
        onDismissRequest = {},
        confirmButtonText = stringResource(R.string.import_ga_failed),
        onConfirmButtonClick = onGotItClicked,
        modifier = modifier,
        text = { Text(stringResource(R.string.backup_is_empty)) },
    )
}

/** AlertDialogs.AlertDialog with the confirm and dismiss callbacks named as their clicks. */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    confirmButtonText: String,
    onConfirmClicked: () -> Unit,
    modifier: Modifier,
    dismissButtonText: String?,
    onDismissClicked: () -> Unit,
    isConfirmEnabled: Boolean,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    properties: DialogProperties,
) = AlertDialogs.AlertDialog(
    onDismissRequest, confirmButtonText, onConfirmClicked, modifier, dismissButtonText, onDismissClicked,
    confirmEnabled = isConfirmEnabled, title = title, text = text, properties = properties,
)

/** The form field (InputField) over a plain string. */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: @Composable () -> Unit,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
) = InputField(FieldValue(value), onValueChange, modifier, label, null, visualTransformation, keyboardOptions, keyboardActions, singleLine)

/** An import option's icon on its canvas colour, tinted with the tint colour (the other colours are its drawing's parts). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun AuthenticatorListItemStartImage(iconResId: Int, description: String?, canvasColor: Int, tintColor: Int, vararg partColors: Int) =
    Image(
        painterResource(iconResId),
        description,
        Modifier.size(40.dp).background(Color(canvasColor or 0xFF000000.toInt())),
        colorFilter = ColorFilter.tint(Color(tintColor or 0xFF000000.toInt())),
    )
