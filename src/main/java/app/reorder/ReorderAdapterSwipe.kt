package app.reorder

/** The reorder list's touch-helper callback, as ReorderAdapter names it. */
typealias ReorderAdapterSwipe = app.ui2.SwipeToDismissCallback
