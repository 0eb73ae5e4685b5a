/*
 * Body of the login screen scaffold: it fills the space, applies the padding the scaffold passes
 * in, and shows showLoginScreen with that modifier.
 */
package ui.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

val LoginScreenContent: @Composable (PaddingValues) -> Unit = { padding ->
    val scrollModifier = Modifier.fillMaxSize().padding(padding)
    showLoginScreen(
        onLoginToLastPassClicked = {},
        onCreateAccountClicked = {},
        modifier = scrollModifier,
    )
}
