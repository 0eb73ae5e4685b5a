/*
 * Abstracts wall-clock and elapsed time so that callers can swap clock sources.
 */
package totp

interface TimeProvider {
    fun wallClockMillis(): Long
    fun elapsedRealtime(): Long
}
