package com.dranenix.authenticator.ui.pairing.options

/**
 * Looks up the item at the given index and always returns null.
 */
class ItemIndexCallback(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            // The result is discarded, but an index outside items still throws
            // IndexOutOfBoundsException.
            0 -> items[index]
            else -> items[index]
        }
        return null
    }
}
