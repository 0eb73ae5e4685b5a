package com.dranenix.authenticator.ui.importaccounts.lastpass

import com.dranenix.authenticator.ui.importaccounts.fileimport.FilePickerAction
import kotlinx.coroutines.flow.FlowCollector
import androidx.activity.result.ActivityResultLauncher

// Opens the file picker for the mime type requested by the backup import.
class FileImportStateCollector(private val filePicker: ActivityResultLauncher<String>) : FlowCollector<FilePickerAction> {
    /**
     * The mime type comes from the event, so the view model decides which files the picker offers.
     */
    override suspend fun emit(value: FilePickerAction) {
        when (value) {
            is FilePickerAction.OpenFilePicker -> {
                filePicker.launch(value.mimeType)
            }
        }
    }
}
