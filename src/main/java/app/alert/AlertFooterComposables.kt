/*
 * Holds two composable lambdas for the sign-in dialog footers, each invoking a private object that
 * composes Text from a string resource. Because they are vals on an object, callers get the same
 * lambda instance on every access.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertFooterComposables {
    val primaryFooter: @Composable () -> Unit = { AlertFooterPrimary() }
    val secondaryFooter: @Composable () -> Unit = { AlertFooterSecondary() }

    private object AlertFooterPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_signin_dialog_footer_primary))
        }
    }

    private object AlertFooterSecondary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_signin_dialog_footer_secondary))
        }
    }
}
