package dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object FolderDialogComposables {
    /**
     * Held as vals, so the same lambda instance is passed wherever a slot needs it.
     */
    val EnterFolderNameDialogTitle: @Composable () -> Unit = {
        Text(text = stringResource(2131951862))
    }

    /**
     * Button labels are upper-cased whatever case the string resource has.
     */
    val NegativeButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131951874).uppercase())
    }

    val PositiveButtonLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131951850).uppercase())
    }

}
