package app.cloudsync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

object FlowExtensions {
    /** The flow's first value, waiting for it. */
    suspend fun <T> awaitValue(flow: Flow<T>): T = flow.first()
}
