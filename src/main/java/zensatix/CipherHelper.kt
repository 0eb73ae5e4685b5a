package zensatix

/**
 * The fixed parts of TOTP Authenticator's backup cipher (AES-256-CBC, key = SHA-256 of the
 * password).
 */
class CipherHelper {
    companion object {
        /** Every backup is encrypted with this IV: sixteen zero bytes. */
        @JvmField
        val IV = ByteArray(16)
    }
}
