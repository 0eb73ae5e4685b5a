/*
 * Builds the main-thread dispatcher once, at load time, by wrapping an asynchronous main-looper
 * Handler obtained through reflection in ChallengeEvent. If anything throws, Main is null rather
 * than failing.
 */
package app.dispatch.android

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

val Main: MainDispatcher? =
    runCatching { ChallengeEvent(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()

// Obtains an asynchronous Handler through the hidden Handler.createAsync(Looper) factory.
@SuppressLint("DiscouragedPrivateApi")
fun createAsyncHandler(looper: Looper): Handler {
    return Handler::class.java
        .getDeclaredMethod("createAsync", Looper::class.java)
        .invoke(null, looper) as Handler
}

@Volatile
private var choreographer: Choreographer? = null
