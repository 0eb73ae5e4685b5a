/*
 * Lays out the challenge screen from a ClsChallengeState: a scrollable details area above the
 * accept and reject buttons, then an optional loading dialog and at most one dialog chosen by
 * dialogState. Spacing depends on whether the window counts as a tablet. The callbacks are only
 * handed on to the composables shown here; nothing in this class changes state.
 */
package com.dranenix.authenticator.ui.activity.login.base

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.ChallengeDialog
import app.challenge.showAcceptRejectButtons
import app.challenge.showChallengeDetails
import app.challenge.showConfirmDialog
import app.challenge.showPermissionDialog
import app.ui.scroll.rememberIsScrollable
import app.util.LoadingDialog
import windowsize.LocalWindowSizeClass
import app.windowsize.TabletHeightSizeClass
import app.windowsize.TabletMinWidthSizeClass

internal class ClsChallengeScreenContent(
    private val state: ClsChallengeState,
    private val onErrorDismiss: () -> Unit,
    private val onLoadingCancel: () -> Unit,
    private val onResend: () -> Unit,
    private val onSkip: () -> Unit,
    private val onCompleted: () -> Unit,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
    private val onTertiary: () -> Unit,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // A window counts as a tablet only if its height class is exactly the tablet height class
        // and its width class is at or above the tablet minimum.
        val windowSize = LocalWindowSizeClass.current
        val isTablet = windowSize.heightSizeClass == TabletHeightSizeClass &&
            windowSize.widthSizeClass >= TabletMinWidthSizeClass

        val topPadding = if (isTablet) 32.dp else 16.dp
        val horizontalPadding = if (isTablet) 32.dp else 16.dp
        // Tablets get 32 dp at the top and sides and 48 dp at the bottom; other windows get 16 dp
        // at the top and sides and none at the bottom.
        val bottomPadding = if (isTablet) 48.dp else 0.dp

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            val scrollState = rememberScrollState()
            val isScrollable by rememberIsScrollable(scrollState)

            // On tablets the weight does not force the details to fill the leftover height, so
            // they can stay shorter; otherwise they stretch and push the buttons down. The scroll
            // comes before the padding, so the padding scrolls with the content.
            showChallengeDetails(
                state.details,
                state.timer,
                !state.isConnectedToNetwork,
                isTablet,
                Modifier
                    .weight(1f, fill = !isTablet)
                    .verticalScroll(scrollState)
                    .padding(
                        start = horizontalPadding,
                        top = topPadding,
                        end = horizontalPadding,
                        bottom = bottomPadding,
                    ),
                onPrimary,
            )

            showAcceptRejectButtons(
                onSecondary,
                onTertiary,
                isTablet,
                Modifier.fillMaxWidth(),
                isScrollable,
                state.authButtonsEnabled,
            )
        }

        // A null message means no loading dialog is shown.
        state.loadingMessage?.let { message ->
            LoadingDialog {
                ResourceTextContent(message)()
            }
        }

        // Error shows its formatted message, LocationRequired passes shouldRedirectToSettings as
        // granted, and null shows no dialog.
        when (val dialogState = state.dialogState) {
            is ChallengeUiState.Error -> ChallengeDialog(
                onDismiss = onErrorDismiss,
                content = { DialogMessageContent(dialogState)() },
            )
            is ChallengeUiState.ExtraAuthRequired -> showConfirmDialog(
                onConfirm = onLoadingCancel,
            )
            is ChallengeUiState.LocationRequired -> showPermissionDialog(
                onAllow = onResend,
                onRedirectToSettings = onSkip,
                onDeny = onCompleted,
                granted = dialogState.shouldRedirectToSettings,
            )
            null -> {}
        }
    }
}
