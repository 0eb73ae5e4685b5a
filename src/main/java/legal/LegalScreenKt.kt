/*
 * Builds the legal settings screen: three clickable title rows for terms, privacy and about,
 * inside a settings scaffold with a title and a back action. The caller supplies each click
 * handler. The remembered rows lambda adds the rows to a given OptionsScope and becomes the
 * scaffold's content.
 */
package legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.settings.options.OptionsScope
import app.settings.options.SettingsOptionsScaffold
import com.dranenix.authenticator.R

@Composable
internal fun LegalScreen(
    modifier: Modifier = Modifier,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {

    // The rows are rebuilt only when one of the three click handlers changes. onBackClick is
    // not a key because it goes straight to the scaffold.
    val rows = remember(onTermsClick, onPrivacyClick, onAboutClick) {
        { scope: OptionsScope ->
            scope.addTitleOption(OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.legal_terms, arrayOf()), null, true, "terms", onTermsClick))
            scope.addTitleOption(OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.legal_privacy, arrayOf()), null, true, "privacy", onPrivacyClick))
            scope.addTitleOption(OptionsScope.TitleOption(OptionsScope.UiText.ResourceText(R.string.legal_about, arrayOf()), null, true, "about", onAboutClick))
        }
    }

    // The title lambda is one instance held by an object, so the scaffold gets the same object on
    // every recomposition.
    SettingsOptionsScaffold(
        title = LegalComposables.titleComposable,
        goBack = onBackClick,
        modifier = modifier,
        content = rows
    )
}
