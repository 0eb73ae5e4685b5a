/*
 * Decides whether biometric login can run and, when it can, shows a BiometricPrompt whose outcome
 * reaches resultCallback through BiometricAuthCallback. authenticate stores the callback first,
 * then checks support, usability and key validity in that order. The first check that fails
 * answers UNAVAILABLE at once on the calling thread. The allowed-authenticator mask comes from the
 * biometricsMigrated flag, so canAuthenticate checks and new prompts use 255 until
 * BiometricMigration sets it and 15 afterwards. getAvailability and getStrength query both masks
 * regardless of the flag.
 */
package app.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Handler
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.BaseApplication
import applock.AuthMethodRepository
import com.dranenix.authenticator.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.Lazy

class BiometricAuthenticatorImpl(
  application: BaseApplication,
  val authMethodRepository: AuthMethodRepository,
  val handler: Handler,
  val biometricsStrongMigrator: Lazy<BiometricMigration>,
) : BiometricAuthenticator {

  val biometricManager = BiometricManager.from(application)
  /**
   * The mask is read when this is first used, so a later change to the flag does not reach a
   * prompt that is already built.
   */
  val promptInfo by lazy { createPromptInfo(application).build() }
  val cryptoPromptInfo by lazy { createPromptInfo(application).build() }

  /**
   * Each authenticate call replaces this, so only the latest caller receives prompt results.
   */
  var resultCallback: ((BiometricAuthenticator.AuthResult) -> Unit)? = null

  override fun authenticate(fragment: Fragment, useCrypto: Boolean, callback: (BiometricAuthenticator.AuthResult) -> Unit) {
    this.resultCallback = callback
    when {
      !isSupported() -> {
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      // With isSupported already passed, this branch means the status was 11 rather than 0, so the
      // stored biometric method is dropped before reporting.
      !isAvailable() -> {
        authMethodRepository.removeBiometrics()
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      authMethodRepository.isBiometricKeyInvalid() -> {
        callback(BiometricAuthenticator.AuthResult.UNAVAILABLE)
      }
      else -> {
        // The prompt's results arrive on the handler's thread through BiometricAuthCallback.
        BiometricPrompt(fragment, HandlerExecutor(this), BiometricAuthCallback(this))
          .authenticate(if (useCrypto) cryptoPromptInfo else promptInfo)
      }
    }
  }

  fun createPromptInfo(application: BaseApplication) = BiometricPrompt.PromptInfo.Builder().apply {
    setAllowedAuthenticators(getAllowedAuthenticators())
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      setTitle(" ")
    } else {
      setTitle(application.getText(R.string.biometric_prompt_title))
    }
    // The negative button leads to the PIN (NEGATIVE_BUTTON).
    setNegativeButtonText(application.getText(R.string.prompt_biometric_recognition))
  }

  override fun getAvailability(): BiometricAuthenticator.Availability {
    // Mask 15 decides the first flag; the second also passes when mask 255 returns status 0.
    val strong = biometricManager.canAuthenticate(15)
    val strongAvailable = strong == 0
    val weakAvailable = strongAvailable ||
      biometricManager.canAuthenticate(255) == 0
    return BiometricAuthenticator.Availability(strongAvailable, weakAvailable)
  }

  /**
   * Mask 15 is tried before 255. For example, if 15 fails and 255 returns 0, the result is Weak.
   */
  override fun getStrength() = when {
    biometricManager.canAuthenticate(15) == 0 -> "Strong"
    biometricManager.canAuthenticate(255) == 0 -> "Weak"
    else -> "None"
  }

  override fun showErrorDialog(activity: FragmentActivity, onClickListener: DialogInterface.OnClickListener) {
    // The dialog cannot be dismissed by cancelling, so the OK listener is the only way out.
    if (activity.isFinishing) return
    MaterialAlertDialogBuilder(activity)
      .setTitle(R.string.biometrics_unavailable_title)
      .setMessage(R.string.biometrics_unavailable_message)
      .setPositiveButton(R.string.ok, onClickListener)
      .setCancelable(false)
      .show()
  }

  override fun isAvailable(): Boolean {
    val authenticators = getAllowedAuthenticators()
    return biometricManager.canAuthenticate(authenticators) == 0
  }

  /**
   * Status 0 and status 11 both count here, while isAvailable accepts only 0, so the two answers
   * differ exactly at 11.
   */
  override fun isSupported(): Boolean {
    val authenticators = getAllowedAuthenticators()
    val availability = biometricManager.canAuthenticate(authenticators)
    return (
      availability == 0 ||
        availability == 11
      )
  }

  /**
   * The flag is read on every call, so BiometricMigration's write applies to the next check. A
   * missing flag defaults to false, which gives 255.
   */
  fun getAllowedAuthenticators(): Int {
    val prefs = biometricsStrongMigrator.get().preferences
    return if (prefs.rawPreferences.getBoolean("biometricsMigrated", false)) 15 else 255
  }
}
