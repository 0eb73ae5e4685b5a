package app.settings.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.layout.SectionScaffold

/** A settings section's screen: the title in the top bar, back, and the section's rows. */
@Composable
fun OptionsScaffold(
    contentLambda: @Composable () -> Unit,
    goBack: () -> Unit,
    bottomBarLambda: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    SectionScaffold(title = contentLambda, onBackClick = goBack, modifier = modifier, content = bottomBarLambda)
}

/** The on/off switch row of a section with one setting. */
@Composable
fun SwitchOption(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("switch_option"),
    )
}

/** A settings section's screen whose rows are built through [OptionsScope] (the sections' row builders). */
@Composable
fun SettingsOptionsScaffold(
    title: @Composable () -> Unit,
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    content: OptionsScope.() -> Unit,
) {
    SectionScaffold(title = title, onBackClick = goBack, modifier = modifier, snackbarHost = snackbarHost) { OptionsListScopeImpl(this).content() }
}
