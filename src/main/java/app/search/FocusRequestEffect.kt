/*
 * Suspending block that calls b on the held listState once each time it runs.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

private class FocusRequestEffect(private val listState: c1.x_2) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        listState.b()
    }
}
