package com.dranenix.authenticator.ui.pairing.scanner

import analytics.AnalyticsParams
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import compose.createComposeView
import di.ViewModelFactory
import javax.inject.Inject

class QrScannerFragment: QrScannerFragmentBase() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory.Factory

    private val args: QrScannerFragmentArgs by navArgs()
    private val viewModel: QrScannerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val source = args.source
        viewModel.scanSource = source
        val params = AnalyticsParams()
        params.add(source.getSegmentValue(), "Source")
        // Runs on every onCreate, so a recreated fragment logs the screen view again.
        viewModel.tracker.analytics.client.track("MFA QR Scanner Screen Viewed", params)

        // Only on first creation, so a recreated fragment does not hand the same scanned account
        // to the view model again.
        if(savedInstanceState == null) {
            if(args.account!=null) {
                viewModel.onAccountScanned(args.account!!,args.scanned)
            }
        }

        // The result bundle is ignored; any result posted under this key closes the camera.
        setFragmentResultListener("key_scan_import_confirm") { _, bundle ->
            viewModel.onKeepImportCloseCamera()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Close and back send the same navigation request, so both leave the screen the same way.
        return createComposeView{ QrScannerScreen(
            backHandler = { viewModel.navigate(QrScannerNavigateRequest.Back) },
            closeHandler = { viewModel.navigate(QrScannerNavigateRequest.Back) }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Route the system back press through the view model while the view is alive
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigate(QrScannerNavigateRequest.Back)
        }
    }
}
