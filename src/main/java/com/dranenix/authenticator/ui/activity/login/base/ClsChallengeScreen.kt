package com.dranenix.authenticator.ui.activity.login.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.layout.SurfaceScaffold

/**
 * Wraps the content in SurfaceScaffold (the caller's modifier keeps it clear of the system bars).
 * The scaffold's padding is passed through to the content.
 */
@Composable
internal fun ClsChallengeScreen(
    state: ClsChallengeState,
    modifier: Modifier = Modifier,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
    onErrorDismiss: () -> Unit,
    onLoadingCancel: () -> Unit,
    onResend: () -> Unit,
    onCompleted: () -> Unit,
    onSkip: () -> Unit,
    onPrimary: () -> Unit,
) = SurfaceScaffold(
    modifier = modifier,
) {
    // Named arguments keep each callback matched even though this function orders its parameters
    // differently from ClsChallengeScreenContent.
    ClsChallengeScreenContent(
        state = state,
        onErrorDismiss = onErrorDismiss,
        onLoadingCancel = onLoadingCancel,
        onResend = onResend,
        onSkip = onSkip,
        onCompleted = onCompleted,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onTertiary = onTertiary,
    ).invoke(it)
}
