package com.dranenix.authenticator.ui.security.promotion.screenshots

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonOrScreenLambda
import app.ui.screen.ActionableContentScreen

@Composable
fun DontAllowScreenshotsPromotionScreen(
    modifier: Modifier,
    onNavigateUp: () -> Unit,
    onDisableScreenshotsClick: () -> Unit,
    onMaybeLaterClick: () -> Unit
) {
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onNavigateUp,
        bottomBar = {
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
