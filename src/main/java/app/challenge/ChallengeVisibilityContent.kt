/*
 * Wraps the detail rows for the given state and visibility as animated-visibility content.
 */
package app.challenge

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal fun challengeVisibilityContent(
    state: ChallengeDetails,
    visible: Boolean,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    showDetailRows(state, visible)
}
