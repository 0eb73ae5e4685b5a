/*
 * Renders the go-premium screen as a scaffold with a top bar, and swaps the body according to
 * state.content. The caller supplies the state and three navigation callbacks. The back callback
 * goes to the top bar icon, the see-offer callback to the explanation page, and the
 * password-manager callback to the action page.
 */
package com.dranenix.authenticator.ui.watch.gopremium

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.search.TopAppBar
import app.ui.buttons.IconActionButton
import app.ui.insets.toTopBarInsets
import app.ui.layout.SurfaceScaffold
import app.ui.modifier.mergeDescendants

@Composable
fun WatchGoPremiumScreen(
    state: WatchGoPremiumState,
    modifier: Modifier = Modifier,
    onNavigateBack: () -> Unit = {},
    onNavigateToSeeOffer: () -> Unit = {},
    onNavigateToPasswordManager: () -> Unit = {},
) {
    // mergeDescendants is chained onto the caller's modifier, so any modifier passed in keeps its
    // own settings and gains this one.
    SurfaceScaffold(
        modifier = modifier.mergeDescendants(),
        topBar = {
            TopAppBar(
                titleContent = WatchGoPremiumScreenComposables.titleContent(),
                navigationIcon = {
                    IconActionButton(
                        onClick = onNavigateBack,
                        contentDescription = null,
                        testTag = "navigate_back",
                        content = WatchGoPremiumScreenComposables.navigationIconContent(),
                    )
                },
                windowInsets = WindowInsets.statusBars.toTopBarInsets(),
            )
        },
    ) { padding ->
        AnimatedContent(
            targetState = state.content,
            label = "FreeUserAnimatedContent",
        ) { content ->
            when (content) {
                // AnimatedContent animates the body whenever state.content changes between pages.
                // Each branch gets the same scaffold padding, so each page body is inset by the
                // scaffold's padding.
                WatchGoPremiumPage.EXPLANATION -> {
                    WatchGoPremiumContent(
                        innerPadding = padding,
                        onSeeOfferButtonClicked = onNavigateToSeeOffer,
                    )
                }

                // Arguments are passed by position, so they must stay in showActionButton's
                // parameter order: padding first, then onPrimaryClick.
                WatchGoPremiumPage.ACTION -> {
                    showActionButton(
                        padding,
                        onNavigateToPasswordManager,
                    )
                }
            }
        }
    }
}
