/*
 * Turns a PIN-check result into protobuf bytes, building them on the injected dispatcher.
 */
package app.wear.data

import com.dranenix.authenticator.shared.wear.data.pin.proto.ValidatePinResponsePayloadOuterClass.ValidatePinResponsePayload
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import pin.ValidatePinResponse

/**
 * Encodes the answer to a watch's PIN check as the bytes of a ValidatePinResponsePayload.
 */
class PayloadMapper(private val dispatcher: CoroutineDispatcher) {

    /**
     * withContext runs the building and encoding on the dispatcher, and the caller suspends until
     * the bytes are ready.
     */
    suspend fun mapToPayload(validatePinResponse: ValidatePinResponse): ByteArray = withContext(dispatcher) {
        // Copies the three fields one to one, and toByteArray produces the protobuf wire encoding.
        ValidatePinResponsePayload.newBuilder()
            .setIsValid(validatePinResponse.isValid)
            .setRemainingAttempts(validatePinResponse.remainingAttempts)
            .setIsLockedOut(validatePinResponse.isLockedOut)
            .build()
            .toByteArray()
    }
}
