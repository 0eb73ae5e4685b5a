package ui.content

import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import typography.LocalAppTypography

/** Shows content either as is (kind 0) or with the app's body text style. */
class ScreenContent(
        private val content: @Composable () -> Unit,
        private val kind: Int,
) {
    @Composable
    fun Content() {
        // Any kind other than 0, negatives included, wraps the content in the body regular text
        // style.
        when (kind) {
            0 -> content()
            else -> ProvideTextStyle(LocalAppTypography.current.body.regular, content)
        }
    }
}
