/*
 * Describes a row either as a title alone or as a title with move flags and edit-mode text.
 */
package app.reorder.ui

sealed interface ListRowState {

    data class Immutable(
        val title: String
    ) : ListRowState

    data class Mutable(
        val title: String,
        val canMoveUp: Boolean,
        val canMoveDown: Boolean,
        val isInEditMode: Boolean,
        val initialEditText: String
    ) : ListRowState
}
