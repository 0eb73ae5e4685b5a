/*
 * Stateless screen for the screenshot setting. It wraps OptionsScaffold with the title content,
 * the back callback and a bottom bar holding one switch bound to state.screenshotsAllowed. Each
 * switch change calls onToggle and ignores the new checked value, so the view model works out the
 * new value by flipping its own state.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.settings.options.OptionsScaffold
import app.settings.options.SwitchOption

@Composable
internal fun ScreenshotsSectionScreen(
    state: ScreenshotsSectionState,
    modifier: Modifier = Modifier,
    onToggle: () -> Unit = {},
    onBack: () -> Unit = {}
) {
    OptionsScaffold(
        contentLambda = ScreenshotsComposables.contentLambda(),
        goBack = onBack,
        bottomBarLambda = remember<LazyListScope.() -> Unit>(state, onToggle) {
            {
                item {
                    SwitchOption(
                        checked = state.screenshotsAllowed,
                        onCheckedChange = { onToggle() }
                    )
                }
            }
        },
        modifier = modifier,
    )
}
