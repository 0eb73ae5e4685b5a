package pin

/**
 * Response DTO for PIN validation.
 * @property isValid True if the PIN was valid, false otherwise.
 * @property remainingAttempts Number of remaining attempts.
 * @property isLockedOut True if the user is locked out.
 */
data class ValidatePinResponse(
    val isValid: Boolean,
    val remainingAttempts: Int,
    val isLockedOut: Boolean
)
