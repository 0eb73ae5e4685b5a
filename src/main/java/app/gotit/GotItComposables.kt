/*
 * Holds the got-it dialog's title and body as composable lambdas; each lambda calls a private
 * object whose invoke operator draws one string resource in a Text.
 */
package app.gotit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object GotItComposables {
    private object GotItTitleText {
        @Composable
        operator fun invoke() = Text(
            text = stringResource(id = R.string.CDGotItDescription)
        )
    }

    private object GotItBodyText {
        @Composable
        operator fun invoke() = Text(
            text = stringResource(id = R.string.BodyGotItDescription)
        )
    }

    /**
     * Stored once as values, so callers get the same lambda instance each time.
     */
    val gotItTitle: @Composable () -> Unit = { GotItTitleText() }
    val gotItBody: @Composable () -> Unit = { GotItBodyText() }
}
