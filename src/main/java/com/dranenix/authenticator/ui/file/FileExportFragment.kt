package com.dranenix.authenticator.ui.file

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import app.analytics.AddAccountAnalytics
import app.compose.ComposeViewFactory
import app.di.BaseApplication
import app.di.FragmentInjector
import app.ui2.Navigator
import base.BaseFragment
import com.dranenix.authenticator.repository.cloudsync.CloudSyncRepository
import dagger.hilt.android.AndroidEntryPoint
import file.export.FileExportScreenLambda
import file.export.SaveExportDataContinuation
import kotlinx.coroutines.launch

/** Export of all accounts to a file the user creates with the system's document picker. */
@AndroidEntryPoint
class FileExportFragment : BaseFragment() {
    lateinit var application: BaseApplication
    lateinit var navigator: Navigator
    lateinit var syncRepository: CloudSyncRepository
    lateinit var analytics: AddAccountAnalytics

    /** The document picked receives the export, written by [SaveExportDataContinuation]. */
    val filePicker = ExportFilePicker(this) { uri ->
        lifecycleScope.launch { SaveExportDataContinuation(this@FileExportFragment, uri).invoke(this) }
    }

    override fun injectMembers(injector: FragmentInjector) {
        injector.injectFileExport(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeViewFactory.createComposeView(this) {
            FileExportScreenLambda(this)()
        }

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun createExportFile() {
        filePicker.pick("LastPass Authenticator-${System.currentTimeMillis()}.json")
    }

    /** The screen may be gone by then: the message shows over whatever screen is open. */
    fun showMessage(@StringRes textRes: Int) {
        Toast.makeText(application, textRes, Toast.LENGTH_SHORT).show()
    }
}
