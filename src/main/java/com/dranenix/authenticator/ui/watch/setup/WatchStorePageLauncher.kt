package com.dranenix.authenticator.ui.watch.setup

import android.content.Intent
import android.net.Uri
import androidx.concurrent.futures.await
import androidx.wear.remote.interactions.RemoteActivityHelper

/**
 * Opens the app's store page on the watches, where the watch app is installed: the helper sends the
 * view intent to every watch its node client lists as connected.
 */
class WatchStorePageLauncher(private val helper: RemoteActivityHelper, private val packageName: String) {

    /** Fails when no watch is connected or a watch could not open the page. */
    suspend fun launchOnConnectedWatches(): Result<Unit> =
        runCatching {
            val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            helper.startRemoteActivity(storePage.addCategory(Intent.CATEGORY_BROWSABLE)).await()
        }.map { }
}
