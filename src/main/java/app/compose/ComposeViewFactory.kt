package app.compose

import T0.a_2
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import w1.o1_2

object ComposeViewFactory {
    fun createComposeView(fragment: Fragment, content: a_2): ComposeView {
        // The view uses fragment.W() as its context and gets the given content.
        return ComposeView(fragment.W(), null, 6).apply {
            setViewCompositionStrategy(o1_2.a_2.a)
            setContent(content)
        }
    }
}
