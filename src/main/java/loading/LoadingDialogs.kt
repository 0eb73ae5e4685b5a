/*
 * Shows the account pairing loading screen through one composable entry point.
 */
package loading

import androidx.compose.runtime.Composable
import app.ui.loading.AccountPairingScreen

object LoadingDialogs {
    @Composable
    fun showLoading() = AccountPairingScreen()
}
