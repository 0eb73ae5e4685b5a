/*
 * Hosts the MitaLin checkup screen as a Compose view and passes lifecycle events to
 * MitaLinViewModel. On first creation it reports the actions that are not yet completed, copies
 * any segment method from the navigation args and restarts the view model's state job. Each resume
 * and each biometric-enrollment result reruns the checkup. Once the view exists, back presses go
 * to navigateBack, and actionFlow events are collected through MitaLinActionHandler for as long as
 * the view lives.
 */
package com.dranenix.authenticator.ui.security.checkup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import app.extensions.FragmentSubscriber
import app.launch.BiometricEnrollContract
import app.ui.BiometricAuthenticator
import com.dranenix.authenticator.ui.pairing.options.PairingOptionsContent
import javax.inject.Inject
import kotlinx.coroutines.launch

class MitaLinFragment : MitaLinHiltFragmentBase() {
    /**
     * Registered as a property initializer so that registration happens before the fragment is
     * created. The checkup reruns whatever the enrollment outcome was.
     */
    val resultLauncher = registerForActivityResult(BiometricEnrollContract()) {
        getViewModel().mitaLinRunner.runCheckup()
    }

    @Inject
    lateinit var biometrics: BiometricAuthenticator
    private val args by navArgs<MitaLinFragmentArgs>()
    private val checkupViewModel: MitaLinViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // savedInstanceState is null only on first creation, so a recreation such as a rotation
        // does not report again.
        if (savedInstanceState == null) {
            getViewModel().run {
                applicationScope.launch { trackNotCompletedActions(true) }
            }
        }

        // When the argument is null, the view model keeps its default segmentMethod of "Security
        // Checkup".
        args.cloudBackupSegmentMethod?.run {
            getViewModel().segmentMethod = this
        }

        getViewModel().run {
            // The view model outlives a recreated fragment, so the previous job is cancelled first
            // and only one state collection runs at a time.
            stateJob?.cancel(null)
            stateJob =
                viewModelScope.launch { IconStateCollectionEffect(this@run)() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViewFactory.createComposeView(this@MitaLinFragment) {
            PairingOptionsContent(2, this@MitaLinFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume triggers a fresh checkup.
        getViewModel().mitaLinRunner.runCheckup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) { getViewModel().navigateBack() }
        val viewModel = getViewModel()
        // The channel behind actionFlow is unlimited, so events sent while no view is collecting
        // wait in the queue until this collector starts again.
        viewLifecycleOwner.lifecycleScope.launch(
            block = { FragmentSubscriber(this@MitaLinFragment, viewModel.actionFlow, MitaLinActionHandler(this@MitaLinFragment))() }
        )
    }

    fun getViewModel(): MitaLinViewModel {
        return checkupViewModel
    }
}
