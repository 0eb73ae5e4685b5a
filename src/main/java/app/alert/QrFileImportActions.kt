/*
 * Declares the three callbacks that a QR file import flow invokes from its dialogs.
 */
package app.alert

interface QrFileImportActions {
    fun onCancelQrImport()
    fun onSelectMoreImage()
    fun dismissMultipleQrImportFailedDialog()
}
