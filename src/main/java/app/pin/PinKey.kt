package app.pin

/**
 * Represents a key on a PIN pad.
 */
sealed interface PinKey {

    /**
     * Represents a fully-transparent PIN key.
     */
    data object TransparentKey : PinKey {
        /**
         * The key prints as Transparent instead of the data object's default name.
         */
        override fun toString() = "Transparent"
    }

    /**
     * Represents a button for deleting a character from an input PIN.
     */
    data object DeleteKey : PinKey {
        override fun toString() = "Delete"
    }

    /**
     * Represents a character PIN key. Has mapping of a [number].
     *
     * @property number a PIN value, represented as number
     */
    data class NumberKey(val number: Int) : PinKey {
        /**
         * Keeps the short prefix: NumberKey(7) prints Number(number=7), not the default
         * NumberKey(number=7).
         */
        override fun toString() = "Number(number=$number)"
    }
}
