/*
 * Turns each BiometricPrompt event into one AuthResult for the owner's resultCallback, which
 * authenticate sets before the prompt opens. Each event is logged first, and with no callback set
 * the result is dropped.
 */
package app.ui

import androidx.biometric.BiometricPrompt
import logging.Logger2

class BiometricAuthCallback(val owner: BiometricAuthenticatorImpl) : BiometricPrompt.AuthenticationCallback() {
  override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
    Logger2.logInfo("tagbiometrics", "Biometric error: $errorCode - $errString")
    // Codes 7 and 9 give the lockout result and 13 the negative-button result. Every other code,
    // including unlisted ones, is reported as CANCELLED.
    when (errorCode) {
      7, 9 -> {
        owner.resultCallback?.invoke(BiometricAuthenticator.AuthResult.ERROR_LOCKOUT_CAUSED_TOO_MANY_ATTEMPTS)
      }
      13 -> {
        owner.resultCallback?.invoke(BiometricAuthenticator.AuthResult.NEGATIVE_BUTTON)
      }
      else -> {
        owner.resultCallback?.invoke(BiometricAuthenticator.AuthResult.CANCELLED)
      }
    }
  }

  /**
   * This can be called for each rejected sample, so one prompt may send several FAILED_ATTEMPT
   * results.
   */
  override fun onAuthenticationFailed() {
    Logger2.logInfo("tagbiometrics", "Biometric authentication failed")
    owner.resultCallback?.invoke(BiometricAuthenticator.AuthResult.FAILED_ATTEMPT)
  }

  override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
    Logger2.logInfo("tagbiometrics", "Biometric authentication succeeded")
    owner.resultCallback?.invoke(BiometricAuthenticator.AuthResult.VERIFIED)
  }
}
