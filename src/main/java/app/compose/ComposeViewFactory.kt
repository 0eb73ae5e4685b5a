package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import windowsize.LocalWindowSizeClass
import windowsize.WindowSizeClass

object ComposeViewFactory {
    fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): ComposeView {
        // The view uses fragment.requireContext() as its context and gets the given content,
        // with the window size class of the current configuration.
        return ComposeView(fragment.requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val configuration = LocalConfiguration.current
                val size = DpSize(configuration.screenWidthDp.dp, configuration.screenHeightDp.dp)
                CompositionLocalProvider(
                    LocalWindowSizeClass provides WindowSizeClass.fromSize(size),
                    content = content
                )
            }
        }
    }
}
