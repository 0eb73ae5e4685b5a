package com.dranenix.authenticator.ui.cloudsync

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.dranenix.authenticator.R
import kotlinx.coroutines.delay

/**
 * Shows an indefinite progress snackbar on [rootView] after a one second delay.
 */
suspend fun CloudSyncState.showProgress(rootView: View) {
    // Operations that finish within one second show no snackbar. Cancelling during the delay means
    // none is shown.
    delay(1000)
    snackbar = Snackbar.make(
        rootView,
        rootView.resources.getText(R.string.cloud_sync_operation_in_progress),
        Snackbar.LENGTH_INDEFINITE
    ).also { it.show() }
}
