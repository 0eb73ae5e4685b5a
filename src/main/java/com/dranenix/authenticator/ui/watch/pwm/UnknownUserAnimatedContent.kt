/*
 * Picks the composable for each unknown-user step of ChallengeDialogState and wires the callbacks
 * held by this class into it, with every step sharing one modifier. UnknownUserScreen creates an
 * instance inside AnimatedContent and calls Content with the step for that frame.
 */
package com.dranenix.authenticator.ui.watch.pwm

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import getapp.showGetTheAppButton
import login.showLoginScreen
import mismatch.showMismatchDialog

internal class UnknownUserAnimatedContent(
    private val onStartSetup: () -> Unit,
    private val modifier: Modifier,
    private val onRetry: () -> Unit,
    private val onSkip: () -> Unit,
    private val onDismiss: () -> Unit,
) {
    @Composable
    fun AnimatedContentScope.Content(unknownUserFlow: ChallengeDialogState) {
        when (unknownUserFlow) {
            // On the get-the-app step, a click on the button starts setup.
            ChallengeDialogState.UnknownUserGetTheApp -> {
                showGetTheAppButton(
                    onClick = onStartSetup,
                    modifier = modifier
                )
            }

            ChallengeDialogState.UnknownUserLoginScreen -> {
                showLoginScreen(
                    onRetry = onRetry,
                    onSkip = onSkip,
                    modifier = modifier
                )
            }

            // The mismatch dialog has only a continue action, and it is routed to onDismiss.
            ChallengeDialogState.UnknownUserMismatch -> {
                showMismatchDialog(
                    modifier = modifier,
                    onContinue = onDismiss
                )
            }
        }
    }
}
