package com.dranenix.authenticator.ui.file

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * The system's create-document picker for the export file. Registered when built, so it is made
 * during the fragment's construction; a cancelled picker hands nothing on.
 */
class ExportFilePicker(fragment: Fragment, private val onPicked: (Uri) -> Unit) {
    private val launcher = fragment.registerForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
        uri?.let(onPicked)
    }

    /** Opens the picker with [name] as the suggested file name. */
    fun pick(name: String) {
        launcher.launch(name)
    }
}
