/*
 * Shows the suggestion screen: a back-button scaffold whose buttons come from
 * ActionableScreenContent and whose page is the suggestion message card.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionable.TopBarScaffoldBackButtonVisible

@Composable
fun SuggestionScreen(
    modifier: Modifier,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onClose: () -> Unit
) {
    // The back button runs onClose, separate from the cancel button's onNegative.
    TopBarScaffoldBackButtonVisible(
        backButtonVisible = true,
        onBackButtonClicked = onClose,
        mainPageContent = {
            ActionableScreenContent(onPositive, onNegative)
        },
        modifier = modifier
    ) {
        SuggestionMessagePage()
    }
}
