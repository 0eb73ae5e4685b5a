/*
 * Wraps the platform's callback-based MeasurementManager in suspend functions. Each call suspends
 * with suspendCancellableCoroutine and hands the platform a new MeasurementExecutor together with
 * a ContinuationReceiver built around the continuation, so the coroutine waits until the platform
 * reports back through that receiver. The manager is looked up once per instance from the Context
 * given to the constructor.
 */
package measurement

import adservices.RegistrationDeletionFactory
import adservices.WebSourceRegistrationFactory
import adservices.WebTriggerRegistrationFactory
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class MeasurementApi {
    /**
     * Lint's API-level checks are suppressed, so instances should be created only on platform
     * versions that provide MeasurementManager.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementApi(context: Context) : MeasurementApi() {
        @JvmField
        val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

        suspend fun deleteRegistrations(request: RegistrationDeletion) {
            suspendCancellableCoroutine<Any> {
                RegistrationDeletionFactory.create()
                throw NullPointerException()
            }
        }

        /**
         * The status integer is whatever value the platform passes to the receiver.
         */
        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager
                .getMeasurementApiStatus(MeasurementExecutor(), ContinuationReceiver(continuation))
        }

        suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            // The source URI and inputEvent, null included, are forwarded unchanged to the
            // platform.
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerSource(
                    attributionSource,
                    inputEvent,
                    MeasurementExecutor(),
                    ContinuationReceiver(continuation)
                )
            }
        }

        suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation ->
                manager.registerTrigger(
                    trigger,
                    MeasurementExecutor(),
                    ContinuationReceiver(continuation)
                )
            }
        }

        suspend fun registerWebSource(request: WebSourceRegistration) {
            suspendCancellableCoroutine<Any> {
                WebSourceRegistrationFactory.create()
                throw NullPointerException()
            }
        }

        suspend fun registerWebTrigger(request: WebTriggerRegistration) {
            suspendCancellableCoroutine<Any> {
                WebTriggerRegistrationFactory.create()
                throw NullPointerException()
            }
        }
    }
}
