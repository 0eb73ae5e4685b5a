/*
 * Provides the strong-biometrics promotion's view model, whose only behaviour is delegating back
 * navigation to the injected Navigator.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import androidx.lifecycle.ViewModel
import app.ui.BiometricAuthenticator
import app.ui.BiometricMigration
import app.ui2.Navigator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mitalin.MitaLinRunner

@HiltViewModel
class StrongBiometricsPromotionViewModel @Inject constructor(
    private val navigator: Navigator,
    private val biometrics: BiometricAuthenticator,
    private val strongBiometricsMigration: BiometricMigration,
    private val mitaLinRunner: MitaLinRunner
) :
    ViewModel() {

    /**
     * Used for both the Back and Cancel actions of the screen.
     */
    fun navigateBack() {
        navigator.navigateBack()
    }
}
