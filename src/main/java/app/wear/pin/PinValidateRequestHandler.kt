package app.wear.pin

import applock.AuthMethodRepository
import app.auth.PinAuthenticationLimiter
import app.auth.PinValidationResult
import app.coroutines.AppDispatchers
import app.logging.Logger
import app.wear.data.PayloadMapper
import pin.ValidatePinRequest
import pin.ValidatePinResponse
import app.wear.request.RequestHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * Answers a PIN check from a wear node with an encoded response carrying the remaining attempts,
 * success and lockout state.
 */
class PinValidateRequestHandler(
    private val authMethodRepository: AuthMethodRepository,
    private val pinStore: PinAuthenticationLimiter,
    private val client: AppDispatchers,
    private val requestSender: PayloadMapper,
    private val scope: CoroutineScope
) : RequestHandler {
    override fun handle(
        nodeId: String,
        request: ByteArray
    ): Deferred<ByteArray?> {
        return scope.async {
            // Only decoding is moved to the background dispatcher. Validation runs in the scope's
            // own context.
            val validatePinRequest = withContext(client.background) {
                ValidatePinRequest.fromByteArray(request)
            }

            when (val pinValidationResult = authMethodRepository.validatePin(validatePinRequest.pin)) {

                PinValidationResult.Success -> {
                    // Both counters are zeroed before getRemainingAttempts is read, so a success
                    // reports the count after the reset.
                    pinStore.preferences.putInt(0, "pinFails")
                    pinStore.preferences.putLong(0L, "lockoutStartTime")
                    Logger.logVerbose(
                        "taglock",
                        "failed unlock counter reset"
                    )

                    requestSender.mapToPayload(ValidatePinResponse(
                        pinStore.getRemainingAttempts(),
                        true,
                        false)
                    )
                }

                PinValidationResult.Failure -> {
                    // The failure is recorded first so the remaining attempts and lockout state in
                    // the reply include this attempt.
                    pinStore.recordFailedAttempt()
                    requestSender.mapToPayload(ValidatePinResponse(
                        pinStore.getRemainingAttempts(),
                        false,
                        pinStore.isLockedOut())
                    )
                }
            }
        }
    }
}
