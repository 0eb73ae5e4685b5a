/*
 * Contract for one-time passcode sources: generate returns one snapshot for the current time, and
 * generateFlow returns a stream of snapshots. Data carries the code, an optional upcoming code,
 * and the countdown within the period.
 */
package totp

import app.database.Totp.HashAlgorithm
import kotlinx.coroutines.flow.Flow

interface OtpGenerator {
    fun generate(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
    ): Data

    fun generateFlow(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
    ): Flow<Data>

    data class Data(
        val passcode: String,
        val nextPasscode: String?,
        val secondsRemaining: Long,
        val period: Int,
        val isExpiring: Boolean,
    )

    data class Passcode(
        val value: String,
        val isNext: Boolean,
    )
}
