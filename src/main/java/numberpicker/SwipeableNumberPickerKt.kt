/*
 * Hosts the view-based number picker inside Compose and creates it from the given state.
 */
package numberpicker

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun SwipeableNumberPicker(state: SwipeableNumberPickerState, modifier: Modifier = Modifier) {
    // The factory is remembered per state, so a new state object yields a new factory lambda.
    AndroidView(
        remember(state) {
            { context: Context ->
                SwipeableNumberPickerAndroidView(
                    context,
                    state,
                )
            }
        },
        modifier,
    )
}
