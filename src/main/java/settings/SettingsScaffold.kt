package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.options.OptionsListScopeImpl
import app.settings.options.OptionsScope
import app.ui.layout.SectionScaffold

/** A settings section whose rows are added as options: the title in the top bar, back, the options. */
@Composable
fun SettingsScaffold(
    title: @Composable () -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    content: OptionsScope.() -> Unit,
) {
    SectionScaffold(title = title, onBackClick = onNavigateBack, modifier = modifier) {
        OptionsListScopeImpl(this).content()
    }
}
