/*
 * Builds the rate and share settings screen. It has two title options, rate and share, each tied
 * to its own callback. SettingsOptionsScaffold shows them under a fixed title resource and handles
 * the back action.
 */
package app.ui.rateandshare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.settings.options.OptionsScope
import app.settings.options.SettingsOptionsScaffold
import com.dranenix.authenticator.R

@Composable
fun RateAndShareSection(
    modifier: Modifier = Modifier,
    onShowReviewScreen: () -> Unit = {},
    onOpenAppShareSheet: () -> Unit = {},
    onNavigateBack: () -> Unit = {}
) {
    // The section content is rebuilt only when one of its callbacks changes
    val content = remember(onShowReviewScreen, onOpenAppShareSheet) {
        { scope: OptionsScope ->
            scope.addTitleOption(OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.rate_and_share_rate, arrayOf()), null, true, "rate", onShowReviewScreen))
            // Options are added in call order, so share is added after rate.
            scope.addTitleOption(OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.rate_and_share_share, arrayOf()), null, true, "share", onOpenAppShareSheet))
        }
    }
    // onNavigateBack goes straight to the scaffold and is not a remember key, since the content
    // lambda never calls it.
    SettingsOptionsScaffold(
        RateAndShareComposables.rateAndShareSectionTitle,
        onNavigateBack,
        modifier,
        content = content
    )
}
