/*
 * Models the checkup icon's progress as either finished or still needing actions. Both cases get
 * their share from one companion function, so the progress function and the progress property
 * always agree.
 */
package com.dranenix.authenticator.ui.security.checkup

sealed interface CheckupIconState {
    fun progress(): Float

    /** The same share, as the checkup's ring reads it. */
    val progress: Float get() = progress()

    object NoActionNeededState : CheckupIconState {
        override fun progress(): Float = CheckupIconStates.progressOf(this)
        override fun equals(other: Any?): Boolean = other is NoActionNeededState
        override fun hashCode(): Int = 110931089
        override fun toString(): String = "NoActionNeeded"
    }

    data class ActionNeededState(val completedActions: Int, val allActionCount: Int) : CheckupIconState {
        override fun progress(): Float = CheckupIconStates.progressOf(this)

        init {
            // A state that still needs actions must stay strictly below full. For example, 3 done
            // of 3 throws here, so callers must use NoActionNeededState for that case.
            require(completedActions < allActionCount)
        }

        override fun toString() = "ActionNeeded(completedActions=$completedActions, allActionCount=$allActionCount)"
    }

    companion object CheckupIconStates {
        /**
         * Worked example: ActionNeededState(1, 4) gives 1f / 4 = 0.25, while NoActionNeededState
         * gives 1f. The when needs no else branch because the interface is sealed.
         */
        fun progressOf(state: CheckupIconState): Float {
            return when (state) {
                is ActionNeededState -> state.completedActions.toFloat() / state.allActionCount
                is NoActionNeededState -> 1f
            }
        }
    }
}
