/*
 * Shows the home list's promotion as a lazy-list item. The header in the home state is unwrapped
 * to its promotion data and passed to the bottom section, along with the three click callbacks.
 */
package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp
import app.promotion.Promotion.PromotionUiData
import components.BottomSection
import app.promotion.AccountListPromotionWrapper

@Composable
fun LazyItemScope.HomeListLambda(
    uiState: HomeState,
    onAccountClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    val header = uiState.alertHeader
    val modifier = Modifier.animateItem()
    // The cast requires alertHeader to be ShowPromotion; any other value throws
    // ClassCastException.
    val compoundPromotionUiData = (header as AccountListPromotionWrapper.PromotionUiState.ShowPromotion).uiData
    // Passing null here makes the overload below fall back to zero padding.
    val unused = null
    // The named arguments select the overload that takes nullable padding. That overload forwards
    // the callbacks in order: account click becomes primary, edit becomes secondary and delete
    // becomes tertiary.
    HomeBottomSection(
        wrapper = compoundPromotionUiData,
        modifier = modifier,
        colors = unused,
        onAccountClick = onAccountClick,
        onEditClick = onEditClick,
        onDeleteClick = onDeleteClick
    )
}

/**
 * Passes the state, modifier, padding and callbacks to BottomSection unchanged.
 */
@Composable
internal fun HomeBottomSection(
    uiState: PromotionUiData,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
) {
    BottomSection(
        bottomState = uiState,
        modifier = modifier,
        contentPadding = contentPadding,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onTertiary = onTertiary,
    )
}

/** HomeBottomSection as the list item calls it: the promotion, and no padding where none is given. */
@Composable
internal fun HomeBottomSection(
    wrapper: PromotionUiData,
    modifier: Modifier,
    colors: PaddingValues?,
    onAccountClick: () -> Unit,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
) = HomeBottomSection(wrapper, modifier, colors ?: PaddingValues(0.dp), onAccountClick, onEditClick, onDeleteClick)
