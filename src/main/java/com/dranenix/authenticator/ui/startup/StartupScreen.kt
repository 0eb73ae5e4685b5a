/*
 * Lays out the startup screen as a scaffold with a top bar and the actionable content below it.
 * The top bar holds the title and the help and settings icons. The body shows the three startup
 * buttons with the welcome message as a footer. Every click is handed to a caller callback, and
 * each callback defaults to doing nothing. Screen height decides the layout.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.insets.topBarWindowInsets
import app.search.TopAppBar
import app.ui.actionable.ActionableContentLayout
import app.ui.arrangement.ContentArrangement
import app.ui.layout.SurfaceScaffold
import app.util.mergeDescendants
import windowsize.isCompactHeight

@Composable
fun StartupScreen(
    modifier: Modifier = Modifier,
    onHelpClick: () -> Unit = {},
    onSettingsClick: () -> Unit = {},
    onAddAccountClick: () -> Unit = {},
    onRestoreClick: () -> Unit = {},
    onImportClick: () -> Unit = {}
) {
    // On a short screen the content is centred and the welcome message gets a bottom spacer.
    // Otherwise content and footer are pushed apart with SpaceBetween and no spacer is added.
    val compactHeight = isCompactHeight()
    // Applied to the whole scaffold, so accessibility services can treat the screen's children as
    // one merged node.
    val localModifier = modifier.mergeDescendants()

    SurfaceScaffold(
        modifier = localModifier,
        topBar = {
            TopAppBar(
                title = {
                    Title()
                },
                actions = {
                    TopAppBarActions(
                        onHelpClick = onHelpClick,
                        onSettingsClick = onSettingsClick
                    )
                },
                windowInsets = topBarWindowInsets(WindowInsets.statusBars)
            )
        }
    ) { innerPadding ->
        ActionableContentLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = innerPadding),
            verticalArrangement = if (compactHeight) {
                ContentArrangement.Center
            } else {
                ContentArrangement.SpaceBetween
            },
            content = {
                ActionableContentButtons(
                    onAddAccountClick = onAddAccountClick,
                    onRestoreClick = onRestoreClick,
                    onImportClick = onImportClick
                )
            },
            footer = {
                WelcomeMessage(
                    showBottomSpacer = compactHeight
                )
            }
        )
    }
}
