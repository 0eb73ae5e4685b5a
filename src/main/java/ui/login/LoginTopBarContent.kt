/*
 * Login top app bar, with LoginSubtitleContent as its title and LoginBackButtonContent as its
 * navigation, and window insets built from the status-bar insets.
 */
package ui.login

import Ac.d_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import topbar.TopAppBar

val LoginTopBarContent: @Composable () -> Unit = {
    TopAppBar(
        title = LoginSubtitleContent,
        navigationSlot = LoginBackButtonContent,
        windowInsets = d_2.g(WindowInsets.statusBars),
    )
}
