/*
 * Hosts the export scan screen in a fragment. Its view is a Compose view that draws
 * QrExportScanContent, which reads the export from this fragment's navigation arguments.
 * ExportType is the Parcelable argument: one account's code, or a non-empty list of codes. Back
 * navigation goes through the injected navigator.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.compose.ComposeViewFactory
import app.di.FragmentInjector
import app.ui2.Navigator
import base.BaseFragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class QrExportScanFragment : BaseFragment() {
    /**
     * Parcelable so it can travel in the navigation argument bundle; Keep stops shrinking tools
     * from removing or renaming the type.
     */
    @Keep
    sealed interface ExportType : Parcelable {
        @Parcelize
        data class SingleAccount(val qrContent: String, val isClsAccount: Boolean) : ExportType

        @Parcelize
        data class MultipleAccounts(val qrContents: List<String>) : ExportType {
            init {
                // An empty list throws IllegalArgumentException here, so the screen can take the
                // first code and use the list's size as the page count.
                require(qrContents.isNotEmpty()) { "qrContents cannot be empty" }
            }
        }
    }

    /**
     * Set by injectMembers; onNavigateUp fails if it runs before injection.
     */
    @Inject
    lateinit var navigator: Navigator

    val argsDelegate: NavArgsLazy<QrExportScanFragmentArgs> = navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeViewFactory.createComposeView(this) {
            QrExportScanContent(this@QrExportScanFragment).invoke()
        }
    }

    /**
     * Fills in the navigator through the injector's QR export scan entry.
     */
    override fun injectMembers(injector: FragmentInjector) {
        injector.injectQrExportScan(this)
    }

    fun onNavigateUp() {
        navigator.navigateBack()
    }
}
