/*
 * Builds a ShakeAnimationState kept across recompositions whose shake callback asks the current
 * view for haptic feedback, with empty start and end callbacks.
 */
package app.ui.shake

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalView

@Composable
fun rememberShakeAnimationState(): ShakeAnimationState {
    val startDropAnimation = remember { {} }
    val endDropAnimation = remember { {} }
    val currentStartDropAnimation by rememberUpdatedState(startDropAnimation)
    val currentEndDropAnimation by rememberUpdatedState(endDropAnimation)
    val hapticFeedback = LocalView.current
    // Keyed on the view, so a new state with a fresh offset at 0 is created when LocalView
    // changes.
    return remember(hapticFeedback, currentStartDropAnimation, currentEndDropAnimation) {
        ShakeAnimationState(
            {
                hapticFeedback.performHapticFeedback(18)
            },
            startDropAnimation,
            endDropAnimation,
        )
    }
}
