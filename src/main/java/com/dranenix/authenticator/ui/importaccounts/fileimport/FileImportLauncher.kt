/*
 * Registers a GetContent file picker on a fragment and reports each pick to onResult as a
 * FileSelectionResult.
 */
package com.dranenix.authenticator.ui.importaccounts.fileimport

import androidx.fragment.app.Fragment

import androidx.activity.result.contract.ActivityResultContracts

class FileImportLauncher(
    fragment: Fragment,
    val onResult: (FileSelectionResult) -> Unit
) {

    /**
     * Registration runs during construction, so an instance must be built before the fragment is
     * created, as AndroidX requires.
     */
    val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        uri?.let {
            onResult(FileSelectionResult.FileSelected(it))
        } ?: onResult(FileSelectionResult.NotSelectedFile)

    }
}
