/*
 * Shows the import-accounts screen in Compose and turns its three callbacks into actions. Picking
 * an import option navigates according to that option, suggesting an app opens an email filled in
 * with device details, and going up pops the back stack. All navigation goes through the injected
 * Navigator.
 */
package com.dranenix.authenticator.ui.importaccounts

import com.dranenix.authenticator.R
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.compose.ComposeViewFactory
import androidx.navigation.ActionOnlyNavDirections
import app.extensions.sendEmail
import app.importaccounts.ui.ImportAccountsFragmentBase
import app.importaccounts.ui.ImportAccountsContent
import app.importaccounts.ui.ImportAccountsToScanArgs
import app.importaccounts.ui.ImportOptionAction
import app.ui2.Navigator
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ImportAccountsFragment : ImportAccountsFragmentBase() {

    /**
     * Hilt sets this when the fragment is attached, so it must not be read before then.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * The view is a ComposeView whose content hands this fragment's methods to the screen as its
     * callbacks.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeViewFactory.createComposeView(this) {
        ImportAccountsContent(
            modifier = Modifier.fillMaxSize(),
            onOptionClick = ::handleOptionClick,
            suggestAppClick = ::composeSuggestAnAppEmail,
            navigateUpClick = ::navigateUp
        )
    }

    /**
     * LASTPASS goes to its own screen; every other option is routed by its importType.
     */
    fun handleOptionClick(option: AuthenticatorImportOption) {
        // LASTPASS is tested first, so it reaches its own screen whatever its importType is. An
        // option whose importType is neither Scan nor FromFile leads nowhere.
        if (option == AuthenticatorImportOption.LASTPASS) {
            navigator.navigateTo(ActionOnlyNavDirections(R.id.action_importAccountsFragment_to_lpaImportAccountsFragment))
        } else if (option.importType is AuthenticatorImportOption.ImportType.Scan) {
            navigator.navigateTo(ImportAccountsToScanArgs(option))
        } else if (option.importType is AuthenticatorImportOption.ImportType.FromFile) {
            navigator.navigateTo(ImportOptionAction(option))
        }
    }

    /**
     * The body is formatted with a version text, "manufacturer model" and "Android <release>".
     */
    fun composeSuggestAnAppEmail() {
        // requireContext throws if the fragment is not attached.
        requireContext().run {
            // The body's three format arguments are a fixed version string, the device maker and
            // model joined by a space, and "Android " followed by the OS release.
            sendEmail(
                getString(R.string.suggest_app_email_subject),
                getString(R.string.suggest_app_email_address),
                getString(R.string.suggest_app_email_body, "2.22.0", Build.MANUFACTURER + " " + Build.MODEL, "Android " + Build.VERSION.RELEASE),
                false
            )
        }
    }

    /**
     * Both the screen's up action and this method go back through the Navigator rather than the
     * fragment manager.
     */
    fun navigateUp() {
        navigator.navigateBack()
    }
}
