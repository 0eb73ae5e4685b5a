/*
 * Wraps a coroutine context as a closeable scope, so that closing it cancels the context's job and
 * every coroutine launched in this scope.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CoroutineScopeHolder(coroutineContext: CoroutineContext) : AutoCloseable, CoroutineScope {
    private val context: CoroutineContext = coroutineContext

    override val coroutineContext: CoroutineContext
        get() = context

    override fun close() {
        context.cancel(null)
    }
}
