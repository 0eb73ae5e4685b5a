/*
 * Acts as a Deferred completion handler that forwards the Deferred's value, cancellation or
 * failure to a future's completer.
 */
package coroutines

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Completes [continuation] with the outcome of [deferred] once it has finished.
 */
class ContinuationResumer(
  private val continuation: CallbackToFutureAdapter.Completer<Any?>,
  private val deferred: Deferred<Any?>
) : (Throwable?) -> Unit {

  @OptIn(ExperimentalCoroutinesApi::class)
  override fun invoke(exception: Throwable?) {
    if (exception == null) {
      // A null cause means the Deferred finished normally, so getCompleted returns its value
      // instead of throwing.
      continuation.set(deferred.getCompleted())
    } else if (exception is CancellationException) {
      continuation.setCancelled()
    } else {
      continuation.setException(exception)
    }
  }
}
