package app.alert

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource

/**
 * The RowScope labels use Kotlin's locale-invariant uppercase(), so device locale never changes
 * their casing.
 */
object AlertButtons {
    val primaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131951650).uppercase())
    }

    val secondaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131951647).uppercase())
    }

    /**
     * Same string resource as the dialogs' cancelText.
     */
    val tertiaryButton: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(2131951874).uppercase())
    }

    val textButton: @Composable () -> Unit = {
        Text(text = stringResource(2131951651))
    }

    /** The replace-account dialog's title: textButton's text. */
    val title: @Composable () -> Unit get() = textButton
}
