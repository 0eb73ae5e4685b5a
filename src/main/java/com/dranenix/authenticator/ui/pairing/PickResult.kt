/*
 * Picker outcome handed to the view model: one image URI, several, or none.
 */
package com.dranenix.authenticator.ui.pairing

import android.net.Uri

sealed interface PickResult {
    data class SingleFileSelected(val uri: Uri) : PickResult
    data class MultipleFileSelected(val uris: List<Uri>) : PickResult
    data object NotSelectedFile : PickResult
}
