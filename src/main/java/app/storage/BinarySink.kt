/*
 * Declares a destination that accepts a byte array under an optional name.
 */
package app.storage

interface BinarySink {
    fun write(name: String?, data: ByteArray)
}
