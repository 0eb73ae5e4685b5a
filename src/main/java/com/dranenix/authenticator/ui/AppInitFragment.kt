/*
 * Starts startup work without showing anything. onCreateView launches checkRootedDevice in the
 * shared view model's viewModelScope only when "showRootDialog" is true or unset, and always
 * launches loadUserData as a separate coroutine. It returns null, so the fragment has no view.
 */
package com.dranenix.authenticator.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.startup.AppInitViewModel
import com.dranenix.authenticator.ui.startup.checkRootedDevice
import com.dranenix.authenticator.ui.startup.loadUserData
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Initial fragment that starts the app initialization, including the rooted-device check.
 */
@AndroidEntryPoint
class AppInitFragment : HiltFragment() {

    /**
     * activityViewModels returns the host activity's instance; under MainActivity this is the
     * AppInitViewModel whose eventFlow the activity collects.
     */
    val viewModel: AppInitViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.apply {
            if (preferences.sharedPreferences.getBoolean("showRootDialog", true)) {
                viewModelScope.launch {
                    checkRootedDevice()
                }
            }

            viewModelScope.launch {
                loadUserData()
            }
        }
        return null
    }
}
