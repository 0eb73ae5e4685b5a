package app.pin

/**
 * State of the PIN authentication screen.
 *
 * @property enteredPinLength length of PIN entered at the moment. Can be 0.
 * @property pinLength length of expected PIN. Must not be less than [enteredPinLength] value.
 * @property remainingAttempts amount of remaining attempts.
 * @property showRemainingAttempts if true, then remaining attempts text should be shown.
 * @constructor creates PinState object
 */
data class PinState(
    internal val enteredPinLength: Int,
    internal val pinLength: Int,
    internal val remainingAttempts: Int = 5,
    internal val showRemainingAttempts: Boolean = false,
) {
    init {
        // Construction throws IllegalArgumentException when too many digits are entered: 5 of 4
        // fails, while 4 of 4 passes.
        require(enteredPinLength <= pinLength)
    }

    /** The entered length, as the pad reads it. */
    internal val enteredLength get() = enteredPinLength
}
