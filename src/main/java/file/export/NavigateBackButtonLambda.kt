/*
 * Composes an outlined back-arrow button with no text label, tagged navigate_back for tests, that
 * runs onBack when clicked.
 */
package file.export

import androidx.compose.runtime.Composable

class NavigateBackButtonLambda(
    val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        OutlinedButton(
            onClick = onBack,
            text = null,
            testTag = "navigate_back",
            content = FileExportComposables.backIconContent
        )
    }
}
