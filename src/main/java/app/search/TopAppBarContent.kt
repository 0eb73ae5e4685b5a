/*
 * Builds a top app bar's inner row from three slots placed left to right. First comes a navigation
 * area, or a spacer when there is no icon. The title then takes the remaining width through
 * weight(1f), and the actions are packed to the end by TopBarRowContent. The navigation and action
 * slots each get a content alpha chosen from the luminance of the current content color.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp

/**
 * Content of the top app bar: an optional navigation icon, the title and the actions.
 */
internal fun TopAppBarContent(
    navigation: (@Composable () -> Unit)?,
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit
): @Composable RowScope.() -> Unit = {
    // Navigation icon
    if (navigation == null) {
        Spacer(Modifier.width(16.dp - AppBarHorizontalPadding))
    } else {
        Row(
            Modifier.fillMaxHeight().width(72.dp - AppBarHorizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Full alpha only when the content color contrasts with the theme
            val luminance = LocalContentColor.current.luminance()
            // On a light theme, white content has luminance 1.0, which is above 0.5, so it gets
            // alpha 1f. Black content has luminance 0 and gets 0.87f.
            val highContrast = if (MaterialTheme.colors.isLight) luminance > 0.5 else luminance < 0.5
            CompositionLocalProvider(
                LocalContentAlpha provides if (highContrast) 1f else 0.87f,
                content = navigation
            )
        }
    }

    // Title
    Row(
        Modifier.fillMaxHeight().weight(1f),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title gets the h6 text style unless it sets its own.
        ProvideTextStyle(MaterialTheme.typography.h6) { title() }
    }

    // Actions (right)
    val actionsLuminance = LocalContentColor.current.luminance()
    val actionsHighContrast =
        if (MaterialTheme.colors.isLight) actionsLuminance > 0.5 else actionsLuminance < 0.5
    CompositionLocalProvider(
        LocalContentAlpha provides if (actionsHighContrast) 1f else 0.87f,
        content = TopBarRowContent(actions)
    )
}
