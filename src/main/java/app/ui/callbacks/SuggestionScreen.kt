package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.screen.ActionableContentScreen

@Composable
fun SuggestionScreen(
    modifier: Modifier,
    onPositive: () -> Unit,
    onNegative: () -> Unit,
    onClose: () -> Unit
) {
    // The back button is always shown and calls onClose, separate from the negative action, so
    // closing and declining stay distinct.
    ActionableContentScreen(
        showNavigationIcon = true,
        onNavigationClick = onClose,
        bottomBar = {
            ActionableScreenContent(onPositive, onNegative)
        },
        modifier = modifier
    ) {
        SuggestionMessagePage()
    }
}
