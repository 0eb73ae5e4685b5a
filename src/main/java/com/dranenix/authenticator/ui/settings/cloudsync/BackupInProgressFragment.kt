/*
 * Shows a Compose screen while a backup runs, and blocks the system back action for as long as its
 * view exists.
 */
package com.dranenix.authenticator.ui.settings.cloudsync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import cloudsync.backup.BackupInProgressFragmentArgs
import app.compose.ComposeViewFactory
import cloudsync.backup.BackupInProgressContent

class BackupInProgressFragment : Fragment() {

    val args: BackupInProgressFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Created once per view, outside the composable lambda, so recomposition reuses the same
        // instance.
        val content = BackupInProgressContent(this)
        return ComposeViewFactory.createComposeView(this) { content() }
    }

    /**
     * The callback is registered against viewLifecycleOwner, so it is dropped when the view is
     * destroyed and added again with each new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses are consumed while the backup is running
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }
    }
}
