/*
 * Answers PIN-validation requests that arrive as byte payloads. Each request is decoded, checked
 * against the lockout state, validated, and its result is encoded back to bytes. PinLockoutManager
 * holds the shared counters, and a lockout skips validation entirely. Every response reads
 * remainingAttempts after its branch has updated the counters.
 */
package app.wear.pin

import applock.AuthMethodRepository
import applock.PinLockoutManager
import applock.PinMatchResult
import app.coroutines.AppDispatchers
import app.wear.data.PayloadMapper
import app.wear.pin2.ValidatePinRequestPayloadContinuation
import logging.Logger2
import pin.ValidatePinResponse
import storage.BytesStore as RequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class PinValidateRequestHandler(
    private val authMethodRepository: AuthMethodRepository,
    private val pinStore: PinLockoutManager,
    private val client: AppDispatchers,
    private val requestSender: PayloadMapper,
    private val scope: CoroutineScope
) : RequestHandler {
    override fun put(
        nodeId: String,
        request: ByteArray
    ): Deferred<ByteArray> {
        // The work runs in the injected scope, so the caller gets a Deferred at once and receives
        // the response bytes when it completes.
        return scope.async {
            // Only payload decoding moves to the background dispatcher; the rest runs on the
            // scope's own dispatcher.
            val validatePinRequest = withContext(client.background) {
                ValidatePinRequestPayloadContinuation(request).run()
            }

            // While locked out, the entered PIN is never checked. Even a correct PIN is reported
            // invalid, and no attempt is recorded.
            if (pinStore.isLockedOut) {
                return@async requestSender.mapToPayload(ValidatePinResponse(
                    isValid = false,
                    remainingAttempts = pinStore.remainingAttempts,
                    isLockedOut = true)
                )
            }

            when (val pinValidationResult = authMethodRepository.validatePin(validatePinRequest.enteredPin)) {

                PinMatchResult.Match -> {
                    // Both counters are zeroed before remainingAttempts is read, so a success
                    // reports the count after the reset.
                    pinStore.preferences.putInt(0, "pinFails")
                    pinStore.preferences.putLong(0L, "lockoutStartTime")
                    Logger2.logVerbose(
                        "taglock",
                        "failed unlock counter reset"
                    )

                    requestSender.mapToPayload(ValidatePinResponse(
                        isValid = true,
                        remainingAttempts = pinStore.remainingAttempts,
                        isLockedOut = false)
                    )
                }

                PinMatchResult.Mismatch -> {
                    // Recording the failure first means remainingAttempts and isLockedOut already
                    // count this attempt, so the final wrong PIN reports the lockout in the same
                    // response.
                    pinStore.recordFailedAttempt()
                    requestSender.mapToPayload(ValidatePinResponse(
                        isValid = false,
                        remainingAttempts = pinStore.remainingAttempts,
                        isLockedOut = pinStore.isLockedOut)
                    )
                }
            }
        }
    }
}
