/*
 * Requests the view model sends for the screen to open an image picker.
 */
package com.dranenix.authenticator.ui.pairing

sealed interface ImageSelectorRequest {
    data object OpenImageSelector : ImageSelectorRequest
    data object OpenMultipleImageSelector : ImageSelectorRequest
}
