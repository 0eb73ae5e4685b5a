package callaro

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.delay

/**
 * When [reveal] is false while [revealed] is still true, emits a press and a release on
 * [interactionSource] and waits 250 ms before storing [reveal] in [revealed].
 */
internal suspend fun runRevealRipple(
    revealed: MutableState<Boolean>,
    reveal: Boolean,
    interactionSource: MutableInteractionSource
) {
    // A ripple plays only on a change from revealed to hidden; any other call just stores the
    // value.
    if (!reveal && revealed.value) {
        val press = PressInteraction.Press(Offset.Zero)
        val release = PressInteraction.Release(press)
        interactionSource.emit(press)
        interactionSource.emit(release)
        // Keeps the revealed state visible for 250 ms while the ripple plays.
        delay(250L)
    }
    revealed.value = reveal
}
