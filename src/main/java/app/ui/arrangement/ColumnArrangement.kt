package app.ui.arrangement

/**
 * How an actionable sheet (app.ui.actionable.AnimatedSheet) places its content and its action
 * surface in the height it has: the surface at the bottom, or both centred together.
 */
enum class ColumnArrangement {
    Center,
    SpaceBetween,
}

/** The same arrangement under the name some screens import. */
typealias ContentArrangement = ColumnArrangement
