/*
 * Adds retries to Retrofit calls whose method carries a Retry annotation. The factory wraps the
 * next adapter, so each adapted Call becomes a RetryingCall when the count is above zero. On
 * enqueue, a RetryingCallback sits between the network call and the caller: HTTP 429 and
 * IOException failures re-enqueue a clone of the original call after a delay, until the attempt
 * counter passes the limit. Cancel reaches both the original call and the latest clone.
 */
package app.network.retry

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger

class RetryCallAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Only the first Retry annotation counts; without one, attempts is 0, and adapt hands back
        // the original call unwrapped.
        val retryAnnotation = annotations.filterIsInstance<Retry>().firstOrNull()
        // Capture the retry attempt and delay settings
        val attempts = retryAnnotation?.count ?: 0
        val delayTime = retryAnnotation?.delay ?: 0L

        // Get the delegate adapter from Retrofit
        val delegateAdapter: CallAdapter<Any, Any> = retrofit.nextCallAdapter(
            this,
            returnType,
            annotations
        ) as CallAdapter<Any, Any>

        // The wrapper is returned for every return type, around whatever adapter Retrofit finds
        // after this factory in its list.
        return RetryingCallAdapter(delegateAdapter, attempts, delayTime)
    }

    // Custom CallAdapter to manage retry logic
    class RetryingCallAdapter<R, T>(
        private val delegate: CallAdapter<R, T>,
        private val maxRetries: Int,
        private val delayMillis: Long
    ) :
        CallAdapter<R, T> {

        override fun responseType(): Type {
            return delegate.responseType()
        }

        override fun adapt(call: Call<R>): T {
            val call2 = if (maxRetries > 0) {
                RetryingCall(call, maxRetries, delayMillis)
            } else {
                call
            }
            return delegate.adapt(call2)
        }
    }

    // Custom Call implementation to manage the retries
    class RetryingCall<T>(
        private val delegate: Call<T>,
        private val maxRetries: Int,
        private val delayMillis: Long
    ) :
        Call<T> {

        /**
         * Written by enqueue and read by cancel, which may run on another thread; each enqueue
         * replaces it with a fresh callback and counter.
         */
        @Volatile
        private var retryingCallback: RetryingCallback<T>? = null

        override fun enqueue(callback: Callback<T>) {
            val retryingCallback = RetryingCallback(delegate, callback, maxRetries, delayMillis)
            this.retryingCallback = retryingCallback
            delegate.enqueue(retryingCallback)
        }

        override fun clone(): Call<T> {
            return RetryingCall(
                delegate = delegate.clone(),
                maxRetries = maxRetries,
                delayMillis = delayMillis
            )
        }

        override fun execute(): Response<T> {
            return delegate.execute() // Execute the call normally, retry is handled in enqueue
        }

        override fun isExecuted(): Boolean {
            return delegate.isExecuted
        }

        override fun cancel() {
            delegate.cancel()
            retryingCallback?.cancelRetry()
        }

        override fun isCanceled(): Boolean {
            return delegate.isCanceled
        }

        override fun request(): Request {
            return delegate.request()
        }

        override fun timeout(): Timeout {
            return delegate.timeout()
        }
    }

    // Custom Callback to handle retry logic
    class RetryingCallback<T>(
        private val call: Call<T>,
        private val callback: Callback<T>,
        private val maxRetries: Int,
        private val delayMillis: Long
    ) :
        Callback<T> {

        /**
         * Delays and re-enqueues run in a main-thread coroutine scope, so each retry waits the
         * same fixed delayMillis without blocking a thread.
         */
        private val scope = MainScope()
        /**
         * Shared by all attempts of one enqueue: with maxRetries 3, failures 1 to 3 are retried
         * and the fourth goes to the caller, four attempts in all.
         */
        private val attemptCount = AtomicInteger(0)

        @Volatile
        private var retryCall: Call<T>? = null

        fun cancelRetry() {
            retryCall?.cancel()
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A 429 is retried as a failure; every other response, HTTP errors included, is passed
            // through.
            if (response.code() == 429) {
                // Because a 429 becomes an HttpException, once retries run out the caller receives
                // onFailure instead of the 429 response.
                onFailure(call, HttpException(response))
            } else {
                callback.onResponse(call, response)
            }
        }

        /**
         * The call parameter shadows the field: callbacks get the call Retrofit reported, which is
         * a clone on retries, while each retry clones the original.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            if ((t is HttpException && t.code() == 429) || t is IOException) {
                if (attemptCount.incrementAndGet() <= maxRetries) {
                    scope.launch {
                        delay(delayMillis)
                        if (!this@RetryingCallback.call.isCanceled) {
                            Logger2.logVerbose(
                                "tagnetwork",
                                "${attemptCount.get()}/$maxRetries Retrying..."
                            )
                            val retry = this@RetryingCallback.call.clone()
                            retryCall = retry
                            retry.enqueue(this@RetryingCallback)
                            // Rechecking after enqueue covers a cancel that arrived between the
                            // first check and the retryCall assignment, when cancelRetry could not
                            // yet see this clone.
                            if (this@RetryingCallback.call.isCanceled) {
                                retry.cancel()
                            }
                        }
                    }
                } else {
                    // Both branches forward the failure; the log line is written only when retries
                    // were configured.
                    if (maxRetries > 0) {
                        Logger2.logVerbose(
                            "tagnetwork",
                            "No retries left sending timeout up."
                        )
                        callback.onFailure(call, t)
                    } else {
                        callback.onFailure(call, t)
                    }
                }
            } else {
                // Any other error, such as a non-IO exception, is passed on at once without using
                // an attempt.
                callback.onFailure(call, t)
            }
        }
    }
}
