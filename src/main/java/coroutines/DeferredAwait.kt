package coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/**
 * Exposes a [Deferred] as a [ListenableFuture] that completes together with it.
 */
object DeferredAwait {
  fun awaitDeferred(deferred: Deferred<Any?>): ListenableFuture<Any?> {
    // The handler runs on completion, immediately if already done; the returned string only labels
    // the future.
    return CallbackToFutureAdapter.getFuture<Any?> { continuation ->
      deferred.invokeOnCompletion(ContinuationResumer(continuation, deferred))
      "DeferredAwait"
    }
  }
}
