/*
 * Runs a shake by animating offset back and forth between 0 and 10, firing the shake, start and
 * end callbacks around it.
 */
package app.ui.shake

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

class ShakeAnimationState(
    private val onShake: () -> Unit = {},
    private val onAnimationStart: () -> Unit = {},
    private val onAnimationEnd: () -> Unit = {},
) {
    internal val offset = androidx.compose.animation.core.Animatable(0f)

    suspend fun performShake(invokeOnShake: Boolean = true) {
        if (invokeOnShake) {
            onShake()
        }

        onAnimationStart()
        // infiniteRepeatable never completes, so the shake lasts until the calling coroutine is
        // cancelled; finally then runs the end callback and resets offset to 0.
        try {
            offset.animateTo(
                targetValue = 10f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 100),
                    repeatMode = RepeatMode.Reverse,
                ),
            )
        } finally {
            onAnimationEnd()
            offset.snapTo(0f)
        }
    }
}
