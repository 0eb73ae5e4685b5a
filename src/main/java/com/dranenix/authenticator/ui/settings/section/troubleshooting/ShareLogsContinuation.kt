/*
 * Builds a share intent carrying a text header, made from a string resource filled with the app
 * identity id, a version string, the device maker and model and the Android release, and every
 * rotated log file found in the cache directory as content URIs. It then hands the intent to the
 * view model's event channel so the screen can start it.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import identity.AppIdentity
import java.io.File
import java.util.ArrayList

class ShareLogsContinuation(
    private val viewModel: TroubleshootingSectionViewModel,
) {
    /**
     * Suspends only on the final channel send, so the intent reaches the screen once that send
     * completes.
     */
    suspend fun invokeSuspend() {
        val logHeader = viewModel.logStore.context.getString(
            2131952289,
            AppIdentity.getInstance().id,
            "2.22.0",
            "${Build.MANUFACTURER} ${Build.MODEL}",
            "Android ${Build.VERSION.RELEASE}",
        )
        val intent = Intent("android.intent.action.SEND_MULTIPLE")
        // The rfc822 type steers the system chooser toward mail apps.
        intent.type = "message/rfc822"
        val uris = ArrayList<Uri>()
        // Rotated log files, oldest first
        for (index in 4 downTo 0) {
            val context = viewModel.fileLogger.context
            val file = File(context.cacheDir, "lpa_log.txt.$index")
            if (file.isFile) {
                // FileProvider turns the private cache file into a content URI that the receiving
                // app can read; it throws if the file lies outside the provider's configured
                // paths.
                uris.add(FileProvider.getUriForFile(context, "com.dranenix.authenticator.fileprovider", file))
            }
        }
        intent.putExtra("android.intent.extra.TEXT", logHeader)
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
        viewModel.eventChannel.send(TroubleshootingEvent.ShareLogs(intent))
    }

}
