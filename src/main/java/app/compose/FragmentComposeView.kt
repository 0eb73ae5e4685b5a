package app.compose

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/** The fragment's compose view, as [ComposeViewFactory.createComposeView] makes it. */
fun Fragment.createComposeView(content: @Composable () -> Unit) = ComposeViewFactory.createComposeView(this, content)
