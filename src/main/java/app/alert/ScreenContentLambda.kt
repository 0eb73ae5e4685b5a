/*
 * Wraps a selector integer and an untyped payload. When invoked as a composable, it casts the
 * payload to the type that selector expects and renders it: a subtitle string, a composable
 * lambda, or a fragment's screen content inside showDarkThemeSurface. A payload of the wrong type
 * fails with ClassCastException during composition. A second, non-composable invoke casts the
 * payload differently and forwards a boolean to it.
 */
package app.alert

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException
import app.common.showDarkThemeSurface
import com.dranenix.authenticator.review.ReviewFragment
import com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts.UnsupportedAccountsToImportFragment
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment

class ScreenContentLambda (private val uv : Int, private val rev : Any) {
    @Composable
    operator fun invoke() {
        // Value 3, values above 4 and negative values all fall to the else branch, which expects a
        // QrScannerFragment.
        when (this.uv) {
            0 -> {
                Text(
                    text = stringResource((rev as ImportSource).subtitleRes)
                )
            }

            // rev is treated as a composable lambda with a receiver and is called with a fixed
            // receiver object.
            1 -> {
                (rev as @Composable Any.() -> Unit).invoke(androidx.compose.foundation.layout.b_2)
            }

            2 -> {
                showDarkThemeSurface {
                    (rev as ReviewFragment).ReviewContent()
                }
            }

            4 -> {
                showDarkThemeSurface {
                    (rev as UnsupportedAccountsToImportFragment).UnsupportedAccountsScreen()
                }
            }

            else -> {
                showDarkThemeSurface {
                    (rev as QrScannerFragment).QrScannerFragmentContent()
                }
            }
        }
    }

    // Map property setter: forwards the flag to the map's settings delegate.
    operator fun invoke(node: Any, enabled: Boolean) {
        val settings = (rev as K4.a_2).a()
        try {
            (settings.a as L4.e_2).U(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
