/*
 * Sealed transition state type with one object member, StartState, whose toString gives "Start".
 */
package app.animation

sealed interface TransitionState {
    object StartState : TransitionState {
        override fun toString(): String {
            return "Start"
        }
    }

}
