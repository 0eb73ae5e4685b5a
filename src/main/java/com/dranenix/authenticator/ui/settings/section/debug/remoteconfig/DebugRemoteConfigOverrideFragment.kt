/*
 * Hosts the remote config override screen: onCreate fills the view model's remoteKeys before any
 * view exists, and onCreateView returns a Compose view rendering RemoteConfigOverrideContent for
 * this fragment.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.compose.createComposeView

class DebugRemoteConfigOverrideFragment : DebugRemoteConfigOverrideFragmentBase() {

    /**
     * Scoped to this fragment; RemoteConfigOverrideContent reads this property, so it must stay
     * public.
     */
    val viewModel by viewModels<DebugRemoteConfigOverrideViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        return viewModel.run {
            // All activated and default keys, sorted
            remoteKeys.value = remoteConfigRepository.remoteConfig.getKeysByPrefix("").toList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createComposeView { RemoteConfigOverrideContent(this@DebugRemoteConfigOverrideFragment) }
}
