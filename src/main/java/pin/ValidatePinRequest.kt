package pin

/**
 * Request DTO for validating an entered PIN.
 * @property enteredPin The PIN entered by the user.
 */
data class ValidatePinRequest(
    val enteredPin: String
)
