package snackbar

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors

/** A snackbar of the host in the app's inverted surface and text colours. */
@Composable
fun LpaSnackbar(data: SnackbarData, modifier: Modifier?) {
    val colors = LocalAppColors.current
    Snackbar(data, modifier ?: Modifier, containerColor = colors.surface.inverted, contentColor = colors.text.inverted)
}
