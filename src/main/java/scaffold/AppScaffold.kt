package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors

/**
 * A screen with its top bar, bottom bar and snackbar host over [snackbarHostState]; [content] is
 * laid out in the room the bars leave.
 */
@Composable
fun AppScaffold(
    modifier: Modifier,
    snackbarHostState: SnackbarHostState,
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    snackbarHost: @Composable (SnackbarHostState) -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = { snackbarHost(snackbarHostState) },
        containerColor = LocalAppColors.current.surface.primary,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
