/*
 * Registers this device for push sign-in and answers sign-in requests through the server's
 * authenticate call. The device id and secret live in preferences under "device_id" and
 * "device_secret": getDeviceCredentials creates them, registerDevice renews them, and the other
 * calls read them back for each request. After a renewal, the stored accounts are uploaded so the
 * server can match push ids to this device. sendLocationUpdate answers with an HMAC token and
 * submitTotpCode with a generated TOTP code, both keyed by an account's secretKey.
 */
package app.push

import android.location.Location
import android.util.Base64
import app.auth.api.RegisterDeviceResponse
import app.auth.api.UpdateAccountsRequest
import app.database.Totp
import app.database.TotpRepository
import app.network.api.ClsNetProvider
import app.network.api.authenticate
import app.network.api.registerDevice
import app.network.api.updateAccounts
import app.network.api.updateDeviceCredentials
import app.prefs.NpPreferences
import com.dranenix.authenticator.encryption.authenticator.Base32String
import java.net.UnknownHostException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger2
import notification.PushNotificationManager
import totp2.OtpAlgorithm
import totp2.TotpGenerator

class PushDeviceRegistrar @Inject constructor(
    private val totpRepository: TotpRepository,
    private val preferences: NpPreferences,
    private val apiClient: ClsNetProvider,
    private val pushNotificationManager: PushNotificationManager,
    private val otpGenerator: TotpGenerator,
    val applicationScope: CoroutineScope,
) {
    /** A renewal and an upload never overlap: no upload sends the credentials a renewal replaces. */
    private val credentialsInUse = Mutex()

    /** The start's check of the push token: the credentials renewed, then the accounts uploaded. */
    suspend fun checkPushToken() = credentialsInUse.withLock { registerDevice() }

    /**
     * The upload of the accounts (by their totpToPushId) that runs beside the screens: after any
     * renewal under way, and failing (no server, refused credentials) without a throw, as
     * [registerDevice] does.
     */
    suspend fun updateTotpToPush() = credentialsInUse.withLock {
        runCatching { updateDeviceList() }.onFailure { if (it !is UnknownHostException) Logger2.logException("tagpushnotification", it) }
    }

    /**
     * Renews the credentials and then uploads the accounts, so the upload always uses the
     * credentials just stored. Every failure is caught here, so callers never see a throw.
     */
    suspend fun registerDevice() {
        try {
            val savedDeviceId = preferences.getStringOrNull("device_id")
            val secret = preferences.getStringOrNull("device_secret")
            val pushToken = pushNotificationManager.getPushToken()
            // The freshly fetched push token is passed as the second argument to the lookup of the
            // stored "pushToken".
            val token = preferences.getString("pushToken", pushToken)
            // Credentials are only renewed here, never created. With no saved id or secret, this
            // step is skipped and updateDeviceList then returns without uploading.
            if (savedDeviceId != null && secret != null) {
                val myNewDeviceCredentials = withContext(apiClient.ioDispatcher) {
                    apiClient.updateDeviceCredentials(savedDeviceId, secret, token)
                }
                // The renewed pair is stored before updateDeviceList runs, because that method
                // reads the credentials back from preferences.
                preferences.putString("device_id", myNewDeviceCredentials.deviceId)
                preferences.putString("device_secret", myNewDeviceCredentials.deviceSecret)
            }
            updateDeviceList()
        } catch (e: Throwable) {
            // An unreachable host is expected when offline, so it is swallowed without logging.
            if (e !is UnknownHostException) {
                Logger2.logException("tagpushnotification", e)
            }
        }
    }

    /**
     * Looks up the account by its push id and fails with a NullPointerException if no account
     * matches. It returns whatever authenticate returns.
     */
    suspend fun sendLocationUpdate(accountUsesLocation: Boolean, totpPushId: String, accountId: String, location: Location?): Any? {
        val totp = withContext(totpRepository.coroutineDispatcher) {
            totpRepository.getByTotpToPushId(totpPushId)
        }!!

        val token = buildString {
            val locationByte = if (accountUsesLocation) 1.toByte() else 0.toByte()
            // Signs the first accountId.length bytes of the UTF-8 encoding, followed by the location flag
            val payload = ByteArray(accountId.length + 1)
            val accountIdBytes = accountId.toByteArray(Charsets.UTF_8)
            // For example, accountId "ab" with location in use gives the 3-byte payload 0x61 0x62
            // 0x01.
            System.arraycopy(accountIdBytes, 0, payload, 0, accountId.length)
            payload[accountId.length] = locationByte
            // The account's Base32 secretKey, once decoded, is the HMAC key, so the server can
            // check the token against the same shared secret.
            val signingKey = SecretKeySpec(Base32String.decode(totp.secretKey), "HmacSha256")
            val mac = Mac.getInstance("HmacSha256")
            mac.init(signingKey)

            // The 32-byte HMAC-SHA256 result is sent as Base64 text in the token argument.
            append(Base64.encodeToString(mac.doFinal(payload), Base64.DEFAULT))
        }
        // Both values must already be stored; a device that never registered fails here with a
        // NullPointerException.
        val deviceId = preferences.getStringOrNull("device_id")!!
        val secret = preferences.getStringOrNull("device_secret")!!

        return withContext(apiClient.ioDispatcher) {
            apiClient.authenticate(location, accountUsesLocation, deviceId, secret, accountId, null, token)
        }
    }

    /**
     * Sends a current TOTP code for the account, or null as the code when the account does not use
     * TOTP.
     */
    suspend fun submitTotpCode(accountUsesTotp: Boolean, clsId: String, accountId: String) {
        val authCode = if (accountUsesTotp) {
            // A push login names the account by its user id (clsId).
            val totp = withContext(totpRepository.coroutineDispatcher) {
                totpRepository.getByClsId(clsId)
            }!!
            // The when covers every stored hash algorithm, so each account maps to one generator
            // algorithm.
            val algorithm = when (totp.algorithm) {
                Totp.HashAlgorithm.SHA1 -> OtpAlgorithm.SHA1
                Totp.HashAlgorithm.SHA256 -> OtpAlgorithm.SHA256
                Totp.HashAlgorithm.SHA512 -> OtpAlgorithm.SHA512
            }
            val totpParam = TotpGenerator.TotpParams(
                secret = totp.secretKey,
                digits = totp.digits,
                period = totp.period,
                algorithm = algorithm
            )
            // The code is computed from the generator's own clock, so it matches the period the
            // server expects at this moment.
            otpGenerator.generateCode(
                totpParam,
                otpGenerator.clock.wallClockMillis()
            )
        } else null

        val deviceId = preferences.getStringOrNull("device_id")!!
        val secret = preferences.getStringOrNull("device_secret")!!
        withContext(apiClient.ioDispatcher) {
            apiClient.authenticate(null, accountUsesTotp, deviceId, secret, accountId, authCode, null)
        }
    }

    /**
     * Returns the saved pair unless a refresh is requested or either value is missing. In those
     * cases it registers again and stores the new pair.
     */
    suspend fun getDeviceCredentials(email: String?, refreshCredentials: Boolean): RegisterDeviceResponse {
        val savedDeviceId = preferences.getStringOrNull("device_id")
        val savedSecret = preferences.getStringOrNull("device_secret")
        // An empty string counts as missing here, so a saved id of "" forces a new registration,
        // unlike the null-only checks elsewhere.
        return if (refreshCredentials || savedDeviceId.isNullOrEmpty() || savedSecret.isNullOrEmpty()) {
            val pushToken = pushNotificationManager.getPushToken()
            val token = preferences.getString("pushToken", pushToken)
            val myNewDeviceCredentials = withContext(apiClient.ioDispatcher) {
                apiClient.registerDevice(token, email)
            }
            preferences.putString("device_id", myNewDeviceCredentials.deviceId)
            preferences.putString("device_secret", myNewDeviceCredentials.deviceSecret)
            myNewDeviceCredentials
        } else {
            RegisterDeviceResponse(savedDeviceId, savedSecret)
        }
    }

    suspend fun updateDeviceList() {
        val deviceId = preferences.getStringOrNull("device_id")
        val secret = preferences.getStringOrNull("device_secret")

        val allTotps = totpRepository.loadAll()

        // With no credentials or no accounts, nothing is sent and no error is raised.
        if (deviceId == null || secret == null || allTotps.isEmpty()) return

        val accounts = allTotps.map {
            // Each account is sent as its push id with the issuer and account name shown to the
            // user.
            UpdateAccountsRequest.AccountItem(it.totpToPushId, it.displayedIssuer, it.displayedAccountName)
        }
        withContext(apiClient.ioDispatcher) {
            apiClient.updateAccounts(deviceId, secret, accounts)
        }
    }
}
