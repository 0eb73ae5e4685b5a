package timer

/**
 * One tick of a countdown. Running carries the whole seconds left after the current one, so 30 s
 * left is Running(29).
 */
sealed interface TimerState {
    data class Running(val seconds: Long) : TimerState

    data object Finished : TimerState
}
