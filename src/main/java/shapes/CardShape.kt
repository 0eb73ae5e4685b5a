package shapes

import androidx.compose.ui.graphics.Shape
import ui.shapes.LpaShapes

/** The shape of a card (the checkup's action cards): the large rounded corners. */
val LpaShapes.card: Shape get() = large
