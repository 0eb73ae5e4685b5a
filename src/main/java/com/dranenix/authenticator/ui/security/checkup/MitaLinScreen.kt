/*
 * Lays out the security checkup screen from a MitaLinState: a toolbar with an animated title, a
 * header showing the icon state, a divider crossfade and the checkup list. The screen keeps no
 * state of its own beyond the list's scroll state. Two scroll observers on that list state report
 * scroll flags upward through callbacks, and MitaLinContent passes those flags on to the view
 * model.
 */
package com.dranenix.authenticator.ui.security.checkup

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import checkup.SecurityCheckupHeader
import checkup.SecurityCheckupList
import mitalin.MitaLinAction
import windowsize.isLargeScreen
import theme.LocalAppTheme
import toolbar.TopBar

@Composable
internal fun MitaLinScreen(
    state: MitaLinState,
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit = {},
    setListScrolledFromTop: (Boolean) -> Unit = {},
    setToolbarTitleVisible: (Boolean) -> Unit = {},
    onAction: (MitaLinAction) -> Unit = {},
) {
    val mergedModifier = modifier

    val colors = LocalAppTheme.current.colors

    Scaffold(
        modifier = mergedModifier,
        topBar = {
            TopBar(
                title = { AnimatedStatusContent(state) },
                navigationIcon = { NavigateBackTopBar(onBackClick) },
                contentPadding = WindowInsets.statusBars.asPaddingValues(),
            )
        },
        backgroundColor = colors.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The list and both scroll observers below share one list state, so they all see the
            // same scroll position.
            val listState = rememberLazyListState()
            val isWideScreen = isLargeScreen()
            // Content width is limited only on wide screens
            val headerMaxWidth = if (isWideScreen) 327.dp else Dp.Unspecified
            val listMaxWidth = if (isWideScreen) 564.dp else Dp.Unspecified

            Spacer(Modifier.height(24.dp))
            // widthIn comes before fillMaxWidth so the fill stops at the cap. With Dp.Unspecified
            // there is no cap, and the header spans the full width minus 16dp on each side.
            SecurityCheckupHeader(
                state.iconState,
                Modifier.widthIn(max = headerMaxWidth).fillMaxWidth()
                    .padding(horizontal = 16.dp),
            )
            Spacer(Modifier.height(24.dp))
            Crossfade(
                targetState = state.isActionsListScrolled,
                label = "ScrollTopDividerAnimation",
                content = MitaLinComposables.loadingIndicatorContent,
            )
            // The side and bottom padding is the navigation bar inset plus 16dp. For example, a
            // 48dp bar gives 64dp of padding at the bottom.
            SecurityCheckupList(
                state.checkupItems,
                Modifier.widthIn(max = listMaxWidth).fillMaxWidth(),
                isWideScreen,
                listState,
                WindowInsets.navigationBars
                    .add(WindowInsets(left = 16.dp, right = 16.dp, bottom = 16.dp))
                    .asPaddingValues(),
                null,
                onAction,
            )

            LaunchedEffect(listState) {
                // canScrollBackward turns true as soon as the list moves off its very top, even by
                // a few pixels. snapshotFlow emits only when the value changes, so the callback
                // fires on transitions rather than on every scroll frame.
                snapshotFlow { listState.canScrollBackward }
                    .collect { setListScrolledFromTop(it) }
            }
            LaunchedEffect(listState) {
                // The title appears only after the first item has scrolled fully out of view. At
                // index 0 with any offset the title stays hidden, while the divider flag is
                // already true.
                snapshotFlow { listState.firstVisibleItemIndex > 0 }
                    .collect { setToolbarTitleVisible(it) }
            }
        }
    }
}
