/*
 * Lays out the promotion as a top-bar scaffold, with TitleContent as the title, ScaffoldContent as
 * the body and a ButtonOrScreenLambda as the actions. Every callback comes from the caller, so the
 * screen keeps no state of its own.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonOrScreenLambda
import app.ui.actionable.TopBarScaffold

@Composable
fun DontAllowScreenshotsPromotionScreen(
    modifier: Modifier,
    onNavigateUp: () -> Unit,
    onDisableScreenshotsClick: () -> Unit,
    onMaybeLaterClick: () -> Unit
) {
    TopBarScaffold(
        modifier = modifier,
        showTopBarBelowContent = true,
        onNavigateUp = onNavigateUp,
        actions = {
            ButtonOrScreenLambda(
                onDisableScreenshotsClick = onDisableScreenshotsClick,
                onMaybeLaterClick = onMaybeLaterClick
            )
        },
        title = { TitleContent() },
    ) {
        ScaffoldContent()
    }
}
