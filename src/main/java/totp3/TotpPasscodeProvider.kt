package totp3

import app.database.TotpRepository
import java.util.concurrent.TimeUnit
import totp.OtpGenerator
import totp.TotpPasscodeGenerator

class TotpPasscodeProvider(
    private val totpRepository: TotpRepository,
    private val totpPasscodeUpdater: TotpPasscodeGenerator
) {
    /**
     * Returns null when the repository holds no account with local id entry.
     */
    suspend fun provide(entry: Int): OtpGenerator.Passcode? {
        val currentTotp = totpRepository.get(entry)
            ?: return null

        val nowMillis = totpPasscodeUpdater.timeProvider.wallClockMillis()
        val periodMillis = (currentTotp.period * 1000).toLong()
        // E.g. period 30 at now % 30000 = 12500 leaves 17500 ms.
        val remainingMillis = periodMillis - nowMillis % periodMillis
        // Adding 1 rounds up, so 17500 ms reads as 18 seconds.
        val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) + 1L
        // The code counts as expiring during the last seconds of its period
        val isAboutToExpire = remainingSeconds < 6L
        // The next code is copied only with the next-code setting ("showNextCodeEnabled") on.
        val isExpiring = totpPasscodeUpdater.nextCodeEnabled.value && isAboutToExpire

        val otpPasscode = totpPasscodeUpdater.computeCode(
            currentTotp.secretKey,
            currentTotp.digits,
            currentTotp.period,
            currentTotp.algorithm,
            isExpiring,
            nowMillis
        )

        return OtpGenerator.Passcode(otpPasscode, isExpiring)
    }
}
