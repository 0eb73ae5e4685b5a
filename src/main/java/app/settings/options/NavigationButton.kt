/*
 * Wraps a back callback in a toolbar button that shows the shared back icon and carries the test
 * tag navigate_back.
 */
package app.settings.options

import androidx.compose.runtime.Composable
import app.ui.buttons.ToolbarButton

class NavigationButton(private val onBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        ToolbarButton(onClick = onBack, leadingIcon = ComposableSingletons.backIcon, testTag = "navigate_back")
    }
}
