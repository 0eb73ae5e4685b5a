/*
 * Hosts the strong-biometrics promotion as a Compose view and holds the launcher for the system
 * biometric enrollment screen. The view model handles navigation, and this fragment owns the
 * launch.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.createComposeView
import app.launch.BiometricEnrollContract
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StrongBiometricsPromotionFragment : StrongBiometricsPromotionFragmentBase() {
    val viewModel: StrongBiometricsPromotionViewModel by viewModels()
    /**
     * Registered when the property is initialised during construction, since activity-result
     * launchers have to be registered before the fragment is started; the result callback is
     * empty, so nothing happens when enrollment returns.
     */
    private val resultLauncher = registerForActivityResult(BiometricEnrollContract()) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The composable receives this fragment so that it can reach both the view model and
        // showEnableStrongBiometricsSettingsScreen.
        return createComposeView { StrongBiometricsPromotionContent(this) }
    }

    /**
     * Bound to the Enable action. The contract takes no input (Void?), so it is launched with null.
     */
    fun showEnableStrongBiometricsSettingsScreen() {
        resultLauncher.launch(null)
    }
}
