/*
 * Provides four composable lambdas for dialog button labels, each drawing a string resource as
 * Text through a private object's invoke operator. Confirm and dismiss take a RowScope receiver,
 * so they can only be called inside a row scope, and they upper-case their text. Retry and cancel
 * are plain lambdas and keep the resource's own casing.
 */
package app.alert

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AlertButtonComposables {
    val confirmButton: @Composable RowScope.() -> Unit = { AlertConfirmButtonText() }
    val dismissButton: @Composable RowScope.() -> Unit = { AlertDismissButtonText() }
    val retryButton: @Composable () -> Unit = { AlertRetryButtonText() }
    val cancelButton: @Composable () -> Unit = { AlertCancelButtonText() }

    private object AlertConfirmButtonText {
        @Composable
        operator fun invoke() {
            // uppercase() uses the invariant locale, so a resource value of "ok" renders as "OK"
            // whatever the device language.
            Text(text = stringResource(R.string.ok).uppercase())
        }
    }

    private object AlertDismissButtonText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.dismiss).uppercase())
        }
    }

    private object AlertRetryButtonText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.resubmit_verification_code))
        }
    }

    private object AlertCancelButtonText {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.cancel))
        }
    }
}
