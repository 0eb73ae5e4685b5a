/*
 * Connects the fragment's view model to the go-premium screen. It collects uiState with lifecycle
 * awareness, reports each page shown to freemiumWatchSegment, and routes the screen's callbacks to
 * view model methods.
 */
package com.dranenix.authenticator.ui.watch.gopremium

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

class WatchGoPremiumScreenLambda(private val fragment: WatchGoPremiumFragment) {

    @Composable
    operator fun invoke() {
        val viewModel = fragment.premiumViewModel
        val uiState = viewModel.uiState.collectAsStateWithLifecycle().value

        // Keyed on the page, so tracking runs once on entering composition and again on each page
        // change, not on every recomposition. For example, EXPLANATION reports "Intro" and ACTION
        // reports "Go Premium".
        LaunchedEffect(uiState.content) {
            viewModel.freemiumWatchSegment.track(
                when (uiState.content) {
                    WatchGoPremiumPage.EXPLANATION -> "Intro"
                    WatchGoPremiumPage.ACTION -> "Go Premium"
                },
            )
        }

        WatchGoPremiumScreen(
            state = uiState,
            modifier = Modifier.fillMaxSize(),
            onNavigateBack = viewModel::navigateBack,
            onNavigateToSeeOffer = viewModel::navigateToTheSeeTheOfferContent,
            onNavigateToPasswordManager = viewModel::navigateToThePasswordManager,
        )
    }
}
