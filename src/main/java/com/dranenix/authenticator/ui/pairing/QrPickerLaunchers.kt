/*
 * Registers a single-image and a multi-image photo picker on a fragment and turns each picker's
 * answer into a PickResult passed to onResult. Both launchers are registered when the object is
 * built, so it must be created while the fragment is being set up, because
 * registerForActivityResult must be called before the fragment is started.
 */
package com.dranenix.authenticator.ui.pairing

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class QrPickerLaunchers(fragment: Fragment, private val onResult: (PickResult) -> Unit) {

    private val singleImageLauncher =
        fragment.registerForActivityResult(
            ActivityResultContracts.PickVisualMedia(),
        ) { uri -> onResult(if (uri != null) PickResult.SingleFileSelected(uri) else PickResult.NotSelectedFile) }
    /**
     * An empty list, as when the user backs out of the picker, counts as no selection, the same as
     * a null single URI.
     */
    private val multipleImageLauncher =
        fragment.registerForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(),
        ) { uris -> onResult(if (uris.isEmpty()) PickResult.NotSelectedFile else PickResult.MultipleFileSelected(uris)) }

    fun launchMultipleImagePicker() {
        val imagePickerRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        multipleImageLauncher.launch(imagePickerRequest)
    }

    fun launchSingleImagePicker() {
        val imagePickerRequest = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        singleImageLauncher.launch(imagePickerRequest)
    }
}
