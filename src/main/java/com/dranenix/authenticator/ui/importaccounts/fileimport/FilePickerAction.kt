/*
 * A command telling the screen to open a file picker filtered by MIME type.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

sealed interface FilePickerAction {
    data class OpenFilePicker(val mimeType: String) : FilePickerAction
}
