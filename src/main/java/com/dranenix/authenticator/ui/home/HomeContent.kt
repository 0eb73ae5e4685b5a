/*
 * Draws the home list from a HomeState. A progress bar shows on top while loading, then a lazy
 * column holds an optional promotion banner followed by one keyed item per home list entry. The
 * tap, long-press, folder, favourite-popup and promotion callbacks are not handled here. They are
 * passed on unchanged to the banner and item composables, which report indices or events back to
 * the caller.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.home.ui.ContentTypePropertyReference
import app.home.ui.KeyPropertyReference
import app.home.ui.ListItemContent
import app.promotion.AccountListPromotionWrapper
import totp.OtpGenerator

/**
 * The list: the promotion banner (HomeListLambda), then folder headers (tap to open or close) and
 * the accounts (ListItemContent), each item tagged with its storage key. [isLandscape] draws the
 * larger icons.
 */
@Composable
internal fun HomeContent(
    uiState: HomeState,
    innerPadding: PaddingValues,
    otpGenerator: OtpGenerator,
    isLandscape: Boolean,
    onItemClick: (Int) -> Unit,
    onItemLongPress: (Int) -> Unit,
    onFolderClick: (Int) -> Unit,
    onDismissFavoritePopup: () -> Unit,
    onPromotionPositiveClick: () -> Unit,
    onPromotionNegativeClick: () -> Unit,
    onPromotionNeutralClick: () -> Unit,
) {
    // The scaffold's inner padding is applied once here, so both the progress bar and the list sit
    // inside it.
    Column(Modifier.fillMaxSize().padding(innerPadding)) {
        // The bar is added above the list rather than replacing it, so the current items stay
        // visible while loading.
        if (uiState.isLoading) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // The banner item exists only for ShowPromotion; any other alertHeader state adds no
            // item.
            if (uiState.alertHeader is AccountListPromotionWrapper.PromotionUiState.ShowPromotion) {
                // The fixed key must differ from every key KeyPropertyReference gives the
                // accounts, because LazyColumn rejects duplicate keys.
                item(key = "promotion") {
                    HomeListLambda(uiState, onPromotionPositiveClick, onPromotionNeutralClick, onPromotionNegativeClick)
                }
            }
            // Stable keys let animateItem animate moves, and content types let folder and account
            // rows reuse compositions of their own kind.
            items(uiState.homeListItems, key = KeyPropertyReference, contentType = ContentTypePropertyReference) { item ->
                Box(Modifier.animateItem().testTag(item.toStorageKey())) {
                    // ListItemContent returns content that is invoked with this Box's scope.
                    ListItemContent(
                        item, isLandscape, otpGenerator, uiState.nextCodePlacementStrategy,
                        onFolderClick, onItemLongPress, onItemClick, onDismissFavoritePopup,
                    )(this)
                }
            }
        }
    }
}
