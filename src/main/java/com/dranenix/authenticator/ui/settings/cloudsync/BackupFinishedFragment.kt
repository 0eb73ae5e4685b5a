/*
 * Shows the result screen of a cloud backup in Compose, filling the fragment, with the outcome and
 * the backup mode read from its navigation arguments. Both buttons leave through the injected
 * navigator. The primary button also starts a new backup through the workflow, in the same mode,
 * when the state is Error.
 */
package com.dranenix.authenticator.ui.settings.cloudsync

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.navArgs
import cloudsync.backup.BackupFinishedFragmentArgs
import backup.ComposeHelperV
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import cloudsync.backup.BackupFinishedScreens
import com.dranenix.authenticator.R
import com.dranenix.authenticator.cloudsync.CloudSyncBackupWorkflow
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.ui2.Navigator

@AndroidEntryPoint
class BackupFinishedFragment : ComposeHelperV() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var cloudSyncBackupWorkflow: CloudSyncBackupWorkflow

    /**
     * Supplies state, which is compared against BackupFinishedState, and mode, which sets the
     * screen's save flag and is handed back to the workflow on retry.
     */
    private val args: BackupFinishedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeViewFactory.createComposeView(this) {
            BackupFinishedScreens.BackupFinishedScreen(
                args.state,
                args.mode.isSave(),
                Modifier.fillMaxSize(),
                ::onPrimaryButtonClick,
                ::onSecondaryButtonClick
            )
        }
    }

    /** Done after a backup; after a failure, the backup again in the same mode. */
    fun onPrimaryButtonClick() {
        navigator.navigateBack(R.id.navigation_alerts, true)
        // The retry is started only after the navigation call has been issued; on Success nothing
        // else happens.
        if (args.state == BackupFinishedState.Error) {
            cloudSyncBackupWorkflow.backup(args.mode)
        }
    }

    fun onSecondaryButtonClick() {
        navigator.navigateBack(R.id.navigation_alerts, true)
    }
}
