package app.ui.rateandshare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.components.SettingsSectionScaffold

/**
 * Every callback defaults to a no-op, so the section renders without a host.
 */
@Composable
fun RateAndShareSection(
    modifier: Modifier = Modifier,
    onShowReviewScreen: () -> Unit = {},
    onOpenAppShareSheet: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // The section content is rebuilt only when one of its callbacks changes
    val content = remember(onShowReviewScreen, onOpenAppShareSheet) {
        RateAndShareSectionContent(onShowReviewScreen, onOpenAppShareSheet)
    }
    // onNavigateBack goes straight to the scaffold, so it is not a remember key.
    SettingsSectionScaffold(
        RateAndShareComposables.rateAndShareSectionTitle,
        onNavigateBack,
        modifier,
        content = content
    )
}
