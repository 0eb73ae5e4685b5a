/*
 * Composes the export screen's top app bar, with the export title and a back button wired to
 * onBack.
 */
package file.export

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import appbar.TopAppBar

class ExportScaffoldLambda(
    val onBack: () -> Unit
) {

    @Composable
    operator fun invoke() {
        // Turns the status bar inset into padding so the bar's content sits below the system
        // status bar.
        val top = WindowInsets.statusBars.asPaddingValues()
        TopAppBar(
            title = FileExportComposables.titleContent,
            navigationIcon = { NavigateBackButtonLambda(onBack)() },
            contentPadding = top
        )
    }
}
