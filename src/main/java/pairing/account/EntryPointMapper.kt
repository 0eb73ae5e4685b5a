/*
 * Translates an EntryPoint into its matching backup source or account source; each when must cover
 * every EntryPoint value.
 */
package pairing.account

import account.add.AddAccountSource.AccountSource
import app.backup.BackupSource

fun EntryPoint.toScanSource() = when (this) {
    EntryPoint.QR_SCAN -> BackupSource.SCAN_QR
    EntryPoint.DEEP_LINK -> BackupSource.DEEP_LINK
}

fun EntryPoint.toQrSource() = when (this) {
    EntryPoint.QR_SCAN -> AccountSource.QR_CODE
    EntryPoint.DEEP_LINK -> AccountSource.DEEP_LINK
}
