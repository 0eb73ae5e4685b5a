package app.requestinfo

import android.content.ClipboardManager
import app.model.ClipboardHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The follow-up of a copy: a minute later the copied text is cleared from the clipboard. A newer
 * copy cancels it, so only the last copied text is cleared, a minute after it was copied.
 */
class CopyTask(private val helper: ClipboardHelper) {
    fun launchIn(scope: CoroutineScope): Job = scope.launch {
        delay(60_000)
        (helper.context as ClipboardManager).clearPrimaryClip()
    }
}
