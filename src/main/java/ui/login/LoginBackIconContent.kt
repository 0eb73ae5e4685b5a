/*
 * Icon inside the login back button, described for accessibility by the navigate_back string
 * resource.
 */
package ui.login

import F0.a_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal val LoginBackIconContent: @Composable () -> Unit = {
    Icon(
        a_2.a(),
        stringResource(R.string.navigate_back),
    )
}
