package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher the watch handlers move their decoding work to.
 */
class AppDispatchers(val background: CoroutineDispatcher)
