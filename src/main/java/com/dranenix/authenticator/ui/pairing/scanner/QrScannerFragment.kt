package com.dranenix.authenticator.ui.pairing.scanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.callbacks.CameraBinder
import app.compose.ComposeViewFactory
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsResultListener
import com.segment.analytics.Properties
import javax.inject.Provider

class QrScannerFragment: QrScannerFragmentBase() {

    /** Each get() gives a new camera binder; the screen takes one while the camera is allowed. */
    lateinit var cameraBinderProvider: Provider<CameraBinder>

    private val args: QrScannerFragmentArgs by navArgs()
    val viewModel: QrScannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val source = args.source
        viewModel.scanSource = source
        val params = Properties()
        params.putValue("Source", source.segmentValue)
        // Runs on every onCreate, so a recreated fragment logs the screen view again.
        viewModel.tracker.analytics.client.track("MFA QR Scanner Screen Viewed", params)

        // Only on first creation, so a recreated fragment does not hand the same scanned code
        // to the view model again. A backup link's first part comes in this way; the camera
        // scans the others.
        if(savedInstanceState == null) {
            args.initialQrExportUrl?.let { viewModel.onAccountScanned(it, true) }
        }

        // The select step answers under this key.
        val resultListener = SelectAccountsResultListener(0, viewModel::onKeepImportCloseCamera)
        setFragmentResultListener("key_scan_import_confirm") { key, bundle ->
            resultListener.invoke(key, bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Close and back send the same navigation request, so both leave the screen the same way.
        return ComposeViewFactory.createComposeView(this) { ComposeHelperF(this)() }
    }

    /** A new camera binder each call; the screen takes one while the camera is allowed. */
    fun getVideoView(): CameraBinder = cameraBinderProvider.get()

    /** A code the camera read. */
    fun onQrCodeScanned(code: String) = viewModel.onAccountScanned(code, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Route the system back press through the view model while the view is alive
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackClicked()
        }
    }
}
