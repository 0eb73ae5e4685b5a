/*
 * Decodes a serialized pin validation request and keeps only its entered pin, wrapped in a
 * ValidatePinRequest.
 */
package app.wear.pin2

import com.dranenix.authenticator.shared.wear.data.pin.proto.ValidatePinRequestPayloadOuterClass.ValidatePinRequestPayload
import pin.ValidatePinRequest

class ValidatePinRequestPayloadContinuation(val payloadBytes: ByteArray) {
    /**
     * Malformed bytes make parseFrom throw, and nothing here catches the exception.
     */
    fun run(): ValidatePinRequest =
        ValidatePinRequestPayload.parseFrom(payloadBytes)
            .enteredPin.let { ValidatePinRequest(it) }
}
