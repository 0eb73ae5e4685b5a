/*
 * Connects a LegalSectionFragment to the legal screen by passing the fragment's navigation methods
 * as the screen's click handlers.
 */
package legal

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment

internal class LegalSectionContent(private val fragment: LegalSectionFragment) {
    @Composable
    operator fun invoke() {
        // Each bound reference is remembered per fragment, so the handlers keep their identity
        // across recompositions and LegalScreen keeps its remembered rows.
        val onTermsClick = remember(fragment) { fragment::openTermsOfService }
        val onPrivacyClick = remember(fragment) { fragment::openPrivacyPolicy }
        val onAboutClick = remember(fragment) { fragment::openAbout }
        val onBackClick = remember(fragment) { fragment::navigateBack }
        LegalScreen(
            modifier = Modifier.fillMaxSize(),
            onTermsClick = onTermsClick,
            onPrivacyClick = onPrivacyClick,
            onAboutClick = onAboutClick,
            onBackClick = onBackClick,
        )
    }
}
