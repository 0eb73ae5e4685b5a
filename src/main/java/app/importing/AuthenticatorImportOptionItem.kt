/*
 * Passes a backup repository and an AuthenticatorImportOption to Container and adds no state or
 * behaviour of its own.
 */
package app.importing

import app.backup.BackupRepository
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import pairing.backup.Container

class AuthenticatorImportOptionItem(
    backupRepository: BackupRepository,
    authenticatorImportOption: AuthenticatorImportOption
) : Container(backupRepository, authenticatorImportOption)
