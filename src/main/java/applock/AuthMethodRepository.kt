/*
 * Stores and checks the app-lock methods: the PIN, biometric key and comma-separated "authMethods"
 * list, all kept in NpPreferences or the Android keystore. setPin and enableFingerprint add a
 * method, and removeAuthMethod and removeBiometrics take one away. Each change to a PIN or
 * biometric method ends with mitaLinRunner.runCheckup. validatePin compares PINs in one of two
 * ways, chosen by the "pinEncryptionMigrated" flag. A successful legacy check moves the stored PIN
 * to the plain form, so later calls take the direct comparison. pinLength and hasPatternLock read
 * the flags and values that setPin writes.
 */
package applock

import android.security.keystore.KeyProperties
import android.util.Base64
import app.di.BaseApplication
import app.netutil.MiscHelpers
import app.prefs.NpPreferences
import app.ui.BiometricKeyGenerator
import app.ui.BiometricMigration
import appcontext.AppContextProvider
import crypto.tag.ByteEncoding
import crypto.tag.TagKeyStore
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger2
import mitalin.MitaLinRunner
import java.io.File
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher

class AuthMethodRepository(
    val preferences: NpPreferences,
    private val pinStore: TagKeyStore,
    private val keyStoreHelper: MiscHelpers,
    private val biometricKeyGenerator: BiometricKeyGenerator,
    private val mitaLinRunner: MitaLinRunner,
    private val strongBiometricsMigrator: Lazy<BiometricMigration>,
    private val context: AppContextProvider,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Only setPin writes "pinMigrated", and only for a 6-character PIN. A 4-digit PIN therefore
     * gives 4 here.
     */
    val pinLength: Int
        get() = if (preferences.getBooleanOrFalse("pinMigrated"))
            6
        else
            4

    /**
     * Empty and missing both count as no methods, because removeAuthMethod stores null once the
     * list empties.
     */
    val hasAuthMethods: Boolean
        get() = !preferences.getStringOrNull("authMethods").isNullOrEmpty()

    fun hasAuthMethod(authMethod: String): Boolean =
        preferences.getStringOrNull("authMethods")?.contains(authMethod) == true

    /**
     * Returns true only when the key exists but initialising an AES/CBC/PKCS7 cipher with it
     * throws UnrecoverableKeyException or InvalidKeyException. A missing key returns false, and so
     * does any other exception, which is logged.
     */
    fun isBiometricKeyInvalid(): Boolean {
        return try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.getKey("LASTPASS_BIOMETRIC_KEY", null)?.let {
                val cipher = Cipher.getInstance(
                    listOf(
                        KeyProperties.KEY_ALGORITHM_AES,
                        KeyProperties.BLOCK_MODE_CBC,
                        KeyProperties.ENCRYPTION_PADDING_PKCS7
                    ).joinToString("/")
                )
                cipher.init(Cipher.ENCRYPT_MODE, it)
                cipher.init(Cipher.ENCRYPT_MODE, it)
            }
            false
        } catch (e: Exception) {
            if (e is UnrecoverableKeyException || e is InvalidKeyException) {
                true
            } else {
                Logger2.logException("taginvalidbiometrics", e)
                false
            }
        }
    }

    /**
     * Both the "Pattern" entry and a non-empty stored PIN are needed. Either one alone gives
     * false.
     */
    fun hasPatternLock(): Boolean {
        val hasPattern = hasAuthMethod("Pattern")
        val pinCode = preferences.getStringOrNull("lock_pin_code")?.isNotEmpty() == true
        return hasPattern && pinCode
    }

    /**
     * Splits on commas and removes only the first exact match. For example, removing "Fingerprint"
     * from "Pattern,Fingerprint" stores "Pattern", while an absent method returns without writing
     * anything.
     */
    fun removeAuthMethod(authMethod: String) {
        val list = preferences.getStringOrNull("authMethods")
            ?.split(",")?.toMutableList() ?: mutableListOf()
        val index = list.indexOf(authMethod)
        if (index < 0) {
            return
        }
        list.removeAt(index)
        if (list.isEmpty()) {
            preferences.putString("authMethods", null)
        } else {
            preferences.putString("authMethods", list.joinToString(","))
        }
    }

    /**
     * Deleting the keystore entry can fail, and that is only logged. The method is still removed,
     * the migration flag set and the checkup run.
     */
    fun removeBiometrics() {
        try {
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry("LASTPASS_BIOMETRIC_KEY")
        } catch (e: Exception) {
            Logger2.logException("taginvalidbiometrics", e)
        }
        removeAuthMethod("Fingerprint")
        strongBiometricsMigrator.get().preferences.putBoolean("biometricsMigrated", true)
        mitaLinRunner.runCheckup()
    }

    /**
     * "Fingerprint" is added to the list even when key creation threw, because the exception is
     * caught and logged.
     */
    fun enableFingerprint() {
        try {
            BiometricKeyGenerator.createKey()
        } catch (e: Exception) {
            Logger2.logException("taginvalidbiometrics", e)
        }
        preferences.putString(
            "authMethods",
            AuthMethodUtils.addAuthMethod(preferences.getStringOrNull("authMethods"), "Fingerprint")
        )

        mitaLinRunner.runCheckup()
    }

    /**
     * Adds "Pattern" to the list and stores the PIN in plain form. Setting "pinEncryptionMigrated"
     * makes validatePin use direct comparison from then on.
     */
    fun setPin(pin: String) {
        preferences.putString(
            "authMethods",
            AuthMethodUtils.addAuthMethod(preferences.getStringOrNull("authMethods"), "Pattern")
        )
        preferences.putString("lock_pin_code", pin)
        preferences.putBoolean("pinMigrated", pin.length == 6)
        preferences.putBoolean("pinEncryptionMigrated", true)

        mitaLinRunner.runCheckup()
    }

    /**
     * The entered PIN is passed through MiscHelpers.aesCrypt with pinStore on ioDispatcher. A null
     * or empty result, or no stored PIN, is a Mismatch.
     */
    private suspend fun validateLegacyEnteredPin(pinInput: String): PinMatchResult {
        val enteredPin: String? = withContext(ioDispatcher) {
            MiscHelpers.aesCrypt(true, pinInput, pinStore)
        }
        var storedPin = preferences.getStringOrNull("lock_pin_code")

        return if (enteredPin.isNullOrEmpty() || storedPin.isNullOrEmpty()) {
            PinMatchResult.Mismatch
        } else {
            // Use the hex form of the decoded stored value when its length matches the entered one
            runCatching {
                // A Base64 or decode failure is swallowed by runCatching, and the stored string is
                // then compared unchanged. For example, 16 decoded bytes give 32 hex characters,
                // which replace the stored value only if the entered result is also 32 characters
                // long.
                Base64.decode(storedPin, Base64.DEFAULT)?.let {
                    ByteEncoding.encodeHex(it).takeIf { it.length == enteredPin.length }
                        ?.let { storedPin = it }
                }
            }
            // The comparison is case-sensitive because ignoreCase is false.
            if (storedPin.equals(
                    enteredPin,
                    false
                )
            ) PinMatchResult.Match else PinMatchResult.Mismatch
        }
    }

    suspend fun validatePin(pinInput: String): PinMatchResult {
        // After migration it is plain equality. A missing stored PIN never equals the non-null
        // input, so it gives Mismatch.
        return if (preferences.getBooleanOrFalse("pinEncryptionMigrated")) {
            val pin = preferences.getStringOrNull("lock_pin_code")
            if (pin == pinInput) PinMatchResult.Match else PinMatchResult.Mismatch
        } else {
            // The legacy path migrates only on Match, and a Mismatch leaves the old stored value
            // and flag untouched.
            val result = validateLegacyEnteredPin(pinInput)
            if (result == PinMatchResult.Match) {
                preferences.putString("lock_pin_code", pinInput)
                preferences.putBoolean("pinEncryptionMigrated", true)
                // Any failure, including the cast of the application, ends up logged as false
                // rather than being thrown. A missing file counts as success.
                val deletionResult = runCatching {
                    val app = context.application as BaseApplication
                    File(app.filesDir, "DefinitelyNotImportantFile").let { f ->
                        if (f.exists()) {
                            f.delete()
                        } else {
                            true
                        }
                    }
                }
                Logger2.logVerbose(
                    "tagmigration", "PIN secret key file deletion result: " + deletionResult.getOrElse { false })
            }
            result
        }
    }
}
