package com.dranenix.authenticator.ui.cloudsync

import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/**
 * The backup snackbars of one activity: the progress snackbar waiting to show ([pendingAction]),
 * the one shown, and whether progress is already being shown ([dismissed]).
 */
class CloudSyncState {
    var dismissed: Boolean = false
    val scope: CoroutineScope = MainScope()
    var pendingAction: Job? = null
    var snackbar: Snackbar? = null
}
