/*
 * Passes its enabled flag, state, modifier and both colors unchanged to a, using surface theme
 * colors as the defaults.
 */
package app.ui.progress

import I0.a
import I0.q_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import app.theme.colors.LocalAppColors

@Composable
internal fun DotProgressIndicatorState(
    enabled: Boolean,
    state: q_2,
    modifier: Modifier = Modifier,
    activeColor: Color = LocalAppColors.current.surface.primary,
    inactiveColor: Color = LocalAppColors.current.surface.inverted,
) {
    a(enabled, state, modifier, activeColor, inactiveColor)
}
