package legal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.prefs.ClickDispatcher
import app.settings.options.SettingsOptions

@Composable
internal fun LegalScreen(
    modifier: Modifier = Modifier,
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {},
    onAboutClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {

    // The dispatcher is rebuilt only when one of the three click handlers changes. onBackClick is
    // not a key because it goes straight to SettingsOptions.
    val clickListeners = remember(onTermsClick, onPrivacyClick, onAboutClick) {
        ClickDispatcher(
            onTermsClick,
            onPrivacyClick,
            onAboutClick,
            1
        )
    }

    SettingsOptions(
        title = LegalComposables.titleComposable,
        dispatcher = clickListeners,
        onBackButtonPress = onBackClick,
        modifier = modifier
    )
}
