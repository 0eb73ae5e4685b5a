package app.bridge

import androidx.compose.ui.geometry.Size
import coil.size.Dimension
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt

// Maps the Compose sizes of a state flow to coil sizes. An unspecified size becomes
// the original size; sizes smaller than half a pixel on either side are skipped.
class SizeFlow(@JvmField val source: MutableStateFlow<Size>) : Flow<coil.size.Size> {

    override suspend fun collect(collector: FlowCollector<coil.size.Size>) {
        // A state flow never completes, so collection ends only when the caller cancels, as
        // first() does.
        source.collect(SizeCollector(collector))
    }

    private class SizeCollector(private val collector: FlowCollector<coil.size.Size>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            val size = value as Size

            // Convert the Compose size to a coil size
            val result: coil.size.Size? = when {
                // Tested before the half-pixel check so the unspecified marker yields ORIGINAL
                // instead of being dropped.
                size == Size.Unspecified -> coil.size.Size.ORIGINAL
                // Negated so NaN sides also fail and are skipped; infinite sides pass and become
                // Undefined. Example: 0.4 x 100 is skipped, 99.6 x 100 becomes 100 x 100.
                !(size.width >= 0.5f && size.height >= 0.5f) -> null
                else -> coil.size.Size(
                    width = if (!size.width.isFinite()) Dimension.Undefined else Dimension.Pixels(size.width.roundToInt()),
                    height = if (!size.height.isFinite()) Dimension.Undefined else Dimension.Pixels(size.height.roundToInt()),
                )
            }

            if (result != null) {
                collector.emit(result)
            }
        }
    }
}
