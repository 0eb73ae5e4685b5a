/*
 * Current wall-clock time in milliseconds since the epoch, held as a function reference.
 */
package app.memory

internal val CURRENT_TIME: () -> Long = System::currentTimeMillis
