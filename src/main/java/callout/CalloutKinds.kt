package callout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

/** Boxed messages beside a screen's content: a notice to heed (info colours), or a tip (neutral). */
object Callout {
    @Composable
    fun notice(text: String, modifier: Modifier, testTag: String?) = InfoCallout(AnnotatedString(text), modifier, testTag)

    @Composable
    fun tip(text: String, modifier: Modifier, testTag: String?) = MessageCallout(text, modifier, testTag)
}
