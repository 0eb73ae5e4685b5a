/*
 * Builds the unknown-user screen. It is a scaffold with a top bar and a back button, and its body
 * animates between the get-the-app, login and mismatch steps as state.unknownUserFlow changes. The
 * callbacks passed in reach the step composables through UnknownUserAnimatedContent.
 */
package com.dranenix.authenticator.ui.watch.pwm

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import appbar.TopAppBar
import insets.topAppBarInsets
import modifiers.mergeDescendants
import app.ui.layout.SurfaceScaffold

@Composable
fun UnknownUserScreen(
    state: UnknownUserState,
    modifier: Modifier = Modifier,
    onBack: () -> Unit = {},
    onStartSetup: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onRetry: () -> Unit = {},
    onSkip: () -> Unit = {}
) {
    // The scaffold's inner padding goes into the content modifier, so each step is laid out in the
    // space the scaffold leaves beside the top bar.
    SurfaceScaffold(
        modifier = modifier.mergeDescendants(),
        topBar = {
            TopAppBar(
                title = UnknownUserComposables.titleContent(),
                navigationIcon = { BackButton(onBack) },
                windowInsets = topAppBarInsets(WindowInsets.systemBars)
            )
        },
        content = { padding ->

            val contentModifier = Modifier.fillMaxSize().padding(padding)
            AnimatedContent(
                targetState = state.unknownUserFlow,
                label = "UnknownUserAnimatedContent"
            ) { unknownUserFlow ->
                with(
                    UnknownUserAnimatedContent(
                        onStartSetup = onStartSetup,
                        modifier = contentModifier,
                        onRetry = onRetry,
                        onSkip = onSkip,
                        onDismiss = onDismiss
                    )
                ) {
                    // This uses the lambda's unknownUserFlow rather than state.unknownUserFlow, so
                    // the outgoing content keeps drawing its own step while the transition runs.
                    Content(unknownUserFlow)
                }
            }
        }
    )
}
