package app.ui.arrangement

import androidx.compose.foundation.layout.Arrangement

/**
 * How ActionableContentLayout places its content and footer in the height it has.
 */
enum class ContentArrangement(val arrangement: Arrangement.Vertical) {
    Center(Arrangement.Center),
    SpaceBetween(Arrangement.SpaceBetween),
}
