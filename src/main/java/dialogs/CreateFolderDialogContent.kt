/*
 * Lays out the body of a folder-creation dialog: a title, a single-line name field, an error line,
 * and a right-aligned row with cancel and create buttons. It holds no state. The caller owns
 * folderName and isError and receives edits through onFolderNameChange. The keyboard Done action
 * goes to onKeyEvent, and the two buttons go to onCancel and onCreate. Labels come from
 * FolderDialogComposables; colors and text styles come from the app's composition locals.
 */
package dialogs

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import colors.LocalAppColors
import components.LpaAlertDialogButton
import typography.LocalAppTypography
import ui.dropdown.InputField

/**
 * isCreateEnabled only gates the create button. The keyboard Done action still calls onKeyEvent,
 * so the caller must check the input there as well.
 */
@Composable
fun CreateFolderDialogContent(
    onKeyEvent: KeyboardActionScope.() -> Unit,
    folderName: String,
    onFolderNameChange: (String) -> Unit,
    isError: Boolean,
    onCancel: () -> Unit,
    onCreate: () -> Unit,
    isCreateEnabled: Boolean,
) {
    // Vertical rhythm: 24dp at the top, 16dp between title and field, then the error line, then
    // 36dp before the buttons.
    Column {
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(R.string.folder_create_dialog_title),
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .testTag("create_new_folder_dialog_title_text"),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.title.medium,
        )
        Spacer(Modifier.height(16.dp))
        // singleLine stops Enter from adding newlines, and ImeAction.Done routes the key to
        // onKeyEvent.
        InputField(
            value = folderName,
            onValueChange = onFolderNameChange,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = onKeyEvent),
            singleLine = true,
            tag = "create_new_folder_dialog_folder_name",
            isError = isError,
            label = FolderDialogComposables.EnterFolderNameDialogTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
        )
        // The 28dp start padding, against the field's 24dp, indents the message 4dp past the
        // field's edge.
        Text(
            text = stringResource(R.string.folder_create_dialog_error),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 28.dp, top = 4.dp, end = 24.dp)
                // keeps its space in the layout while there is no error
                .alpha(if (isError) 1f else 0f)
                .testTag("create_new_folder_dialog_error_text"),
            color = LocalAppColors.current.status.error,
            style = LocalAppTypography.current.body.small,
        )
        Spacer(Modifier.height(36.dp))

        // Arrangement.End packs both buttons against the right edge, with cancel first and create
        // last.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            LpaAlertDialogButton(
                onClick = onCancel,
                testTag = "create_new_folder_dialog_cancel_action",
                content = FolderDialogComposables.NegativeButtonLabel,
            )
            Spacer(Modifier.width(8.dp))
            LpaAlertDialogButton(
                onClick = onCreate,
                enabled = isCreateEnabled,
                testTag = "create_new_folder_dialog_create_action",
                content = FolderDialogComposables.PositiveButtonLabel,
            )
        }
    }
}
