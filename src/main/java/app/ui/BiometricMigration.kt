/*
 * On refresh, sets biometricsMigrated unless a valid Fingerprint method exists while availability
 * reports isSupported false. In that case it waits, showing dialog 0 once when isAvailable holds,
 * and weakBiometricsAlertShown records that it was shown. Once the flag is set, refreshes return
 * at once and BiometricAuthenticatorImpl switches to mask 15.
 */
package app.ui

import applock.AuthMethodRepository
import dialog.DialogManager
import app.lifecycle2.Refreshable
import app.prefs.NpPreferences

class BiometricMigration(
  val preferences: NpPreferences,
  val authMethodRepository: AuthMethodRepository,
  val biometrics: BiometricAuthenticator,
  val dialogs: DialogManager,
) : Refreshable {
  override fun refresh() {
    if (preferences.rawPreferences.getBoolean("biometricsMigrated", false)) return

    val keyExists = !authMethodRepository.isBiometricKeyInvalid() &&
      authMethodRepository.hasAuthMethod("Fingerprint")

    val availability = biometrics.getAvailability()

    when {
      keyExists && !availability.isSupported -> {
        if (!preferences.rawPreferences.getBoolean("weakBiometricsAlertShown", false) && availability.isAvailable) {
          dialogs.show(0)
          preferences.putBoolean("weakBiometricsAlertShown", true)
        }
      }
      else -> {
        preferences.putBoolean("biometricsMigrated", true)
      }
    }
  }
}
