package com.dranenix.authenticator.ui.importaccounts.fileimport

import androidx.fragment.app.Fragment

import f.c_2

class FileImportLauncher(
    fragment: Fragment,
    val onResult: (FileSelectionResult) -> Unit
) {

    /**
     * Registered when the launcher is built. A null uri means no file was picked and maps to
     * NotSelectedFile.
     */
    val launcher = fragment.registerForActivityResult(
        c_2()
    ) { uri ->
        uri?.let {
            onResult(FileSelectionResult.FileSelected(it))
        } ?: onResult(FileSelectionResult.NotSelectedFile)

    }
}
