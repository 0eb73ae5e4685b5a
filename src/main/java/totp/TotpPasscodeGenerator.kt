/*
 * Produces time-based passcodes from a secret, digit count, period and hash algorithm.
 * generateFlow collectors share a one-second ticker of corrected wall-clock time, held as a state
 * flow, while generate reads the clock once. Each time value goes through buildPasscode, which
 * works out the countdown and asks computeCode for the current code and, near the end of the
 * period, the next one.
 */
package totp

import app.database.Totp.HashAlgorithm
import app.prefs.NpPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import totp2.OtpAlgorithm
import totp2.TotpGenerator
import java.util.concurrent.TimeUnit

class TotpPasscodeGenerator(
    val timeProvider: TimeProvider,
    preferences: NpPreferences,
    private val codeGenerator: TotpGenerator,
    private val dispatcher: CoroutineDispatcher,
) : OtpGenerator {
    private val scope = CoroutineScope(dispatcher)
    /**
     * Read once on first use: the codes section's "show next code" setting, on until turned off.
     */
    val nextCodeEnabled: Lazy<Boolean> = lazy {
        preferences.rawPreferences.getBoolean("showNextCodeEnabled", true)
    }

    // Emits the current wall-clock time once per second.
    private val timer = flow {
        while (true) {
            emit(timeProvider.wallClockMillis())
            delay(1000)
        }
    }

    /**
     * Starts from the clock reading taken at construction and keeps the latest tick;
     * WhileSubscribed stops the ticker once no collector is left and restarts it on the next one.
     */
    private val passcodeFlow = timer.stateIn(scope, SharingStarted.WhileSubscribed(), timeProvider.wallClockMillis())

    override fun generate(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
    ): OtpGenerator.Data = buildPasscode(secret, digits, period, algorithm, timeProvider.wallClockMillis())

    override fun generateFlow(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
    ): Flow<OtpGenerator.Data> =
        passcodeFlow.map {
            buildPasscode(secret, digits, period, algorithm, it)
        }.flowOn(dispatcher)

    fun buildPasscode(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
        now: Long,
    ): OtpGenerator.Data {
        // Example with period 30 and now % periodMs = 28,000: periodMs is 30,000, msRemaining is
        // 2,000 and secondsRemaining is 2 + 1 = 3, so isExpiring is true. A period of zero makes
        // the modulo throw ArithmeticException.
        val periodMs = (period * 1000).toLong()
        val msRemaining = periodMs - (now % periodMs)
        val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(msRemaining) + 1
        val isExpiring = secondsRemaining < 6

        // now drives both the countdown and the codes, so they belong to the same period.
        val passcode = computeCode(secret, digits, period, algorithm, nextCode = false, now = now)
        // The next code is computed only when the setting is on and fewer than six seconds remain;
        // otherwise nextPasscode is null.
        val nextPasscode = if (nextCodeEnabled.value && isExpiring) {
            computeCode(secret, digits, period, algorithm, nextCode = true, now = now)
        } else {
            null
        }

        return OtpGenerator.Data(
            passcode = passcode,
            nextPasscode = nextPasscode,
            secondsRemaining = secondsRemaining,
            period = period,
            isExpiring = isExpiring,
        )
    }

    fun computeCode(
        secret: String,
        digits: Int,
        period: Int,
        algorithm: HashAlgorithm,
        nextCode: Boolean,
        now: Long,
    ): String {
        // This when expression is exhaustive over the enum, so adding a constant stops it
        // compiling until it is mapped.
        val otpAlgorithm = when (algorithm) {
            HashAlgorithm.SHA1 -> OtpAlgorithm.SHA1
            HashAlgorithm.SHA256 -> OtpAlgorithm.SHA256
            HashAlgorithm.SHA512 -> OtpAlgorithm.SHA512
        }
        val params = TotpGenerator.TotpParams(
            secret,
            digits,
            period,
            otpAlgorithm,
        )

        return if (nextCode) {
            // Looks ahead by period minus one seconds. When called from buildPasscode this happens
            // only while expiring, so the result lands in the next period: 28,000 ms into a 30 s
            // period plus 29,000 ms gives 57,000 ms, which is 27 s into the next period.
            val offset = TimeUnit.SECONDS.toMillis(period - 1L)
            val nextTime = now + offset
            codeGenerator.logger.format(codeGenerator.generateCode(params, nextTime))
        } else {
            codeGenerator.logger.format(codeGenerator.generateCode(params, now))
        }
    }
}
