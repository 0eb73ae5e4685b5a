package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher the watch-settings work (encoding payloads) runs on.
 */
class ClientScope(val dispatcher: CoroutineDispatcher)
