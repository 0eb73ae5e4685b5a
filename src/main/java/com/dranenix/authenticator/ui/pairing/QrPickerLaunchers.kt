package com.dranenix.authenticator.ui.pairing

import androidx.fragment.app.Fragment

/**
 * Turns picker output into PickResult. A null uri and an empty list both become NotSelectedFile.
 */
class QrPickerLaunchers(fragment: Fragment, private val onResult: (PickResult) -> Unit) {

    private val singleImageLauncher =
        fragment.U(
            { uri -> onResult(if (uri != null) PickResult.SingleFileSelected(uri) else PickResult.NotSelectedFile) },
            f.e_2()
        )
    private val multipleImageLauncher =
        fragment.U(
            { uris -> onResult(if (uris.isEmpty()) PickResult.NotSelectedFile else PickResult.MultipleFileSelected(uris)) },
            f.d_2()
        )

    /**
     * Both pickers build their request the same way.
     */
    fun launchMultipleImagePicker() {
        val imagePickerRequest = e.l_2.a()
        multipleImageLauncher.a(imagePickerRequest)
    }

    fun launchSingleImagePicker() {
        val imagePickerRequest = e.l_2.a()
        singleImageLauncher.a(imagePickerRequest)
    }
}
