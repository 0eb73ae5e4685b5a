/*
 * Passes a backup repository and one import option straight to Container, adding nothing else.
 */
package pairing.backup

import app.backup.BackupRepository
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

class OptionQrImportContainer(
    backupRepository: BackupRepository,
    option: AuthenticatorImportOption,
) : Container(backupRepository, option)
