package com.dranenix.authenticator.importaccounts

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranenix.authenticator.R
import java.io.Serializable

/**
 * The sources accounts can be imported from. Travels as the "authenticatorOption" navigation
 * argument, and keys the component's importer map.
 */
enum class AuthenticatorImportOption(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val importType: ImportType,
) : Serializable {
    LASTPASS(R.string.import_option_lastpass, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON)),
    // Its export QR codes are scanned (otpauth-migration links).
    GOOGLE_AUTHENTICATOR(R.string.import_option_google_authenticator, R.drawable.ic_import_option, ImportType.Scan),
    AEGIS(R.string.import_option_aegis, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON)),
    TWOFAS(R.string.import_option_twofas, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON)),
    FREEOTP_PLUS(R.string.import_option_freeotp_plus, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON)),
    ANDOTP(R.string.import_option_andotp, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON)),
    FREEOTP(R.string.import_option_freeotp, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.BINARY)),

    // Only an unencrypted export can be read, so its screen gives the other set of steps.
    BITWARDEN(R.string.import_option_bitwarden, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.JSON, isAlternate = true)),
    TOTP_AUTHENTICATOR(R.string.import_option_totp_authenticator, R.drawable.ic_import_option, ImportType.FromFile(ImportType.FromFile.FileType.BINARY));

    /** The icon as the backup password dialog's title reads it. */
    val iconResId get() = icon

    /** How the accounts of an option are brought in: by scanning its QR codes, or from a backup file. */
    sealed interface ImportType : Serializable {
        data object Scan : ImportType

        /** fileType and isAlternate choose the instructions and the error text of the file screen. */
        data class FromFile(val fileType: FileType, val isAlternate: Boolean = false) : ImportType {
            enum class FileType { JSON, BINARY }
        }

        /**
         * What protects a backup, as the password dialog words its prompt: a PIN, a password or a
         * passphrase. No option's type says so; the dialog asks a password.
         */
        interface PinProtected
        interface PasswordProtected
        interface PassphraseProtected
    }

    companion object
}
