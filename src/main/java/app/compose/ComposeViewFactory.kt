package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.theme.AppTheme

object ComposeViewFactory {
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView {
        // The view uses fragment.requireContext() as its context and gets the given content in
        // the app's theme.
        return ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AppTheme(content = content) }
        }
    }
}
