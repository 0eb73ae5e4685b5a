/*
 * Dispatches single-argument UI events. invoke picks a branch by callbackIndex, casts the bound
 * receiver and the untyped value to what that branch expects, and acts on them. The branches route
 * an import option to its screen, set the manual-entry folder, open a URL, and forward an action
 * to MitaLinViewModel. Any index above 2 takes the last branch, and a value of the wrong type
 * throws ClassCastException.
 */
package app.importaccounts.ui

import androidx.navigation.ActionOnlyNavDirections
import app.extensions.openUrl
import mitalin.MitaLinAction
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.promo.PromoFragment
import com.dranenix.authenticator.ui.security.checkup.MitaLinViewModel
import kotlin.jvm.internal.FunctionReference

// Bound single-argument function references; callbackIndex selects the receiver and its action.
class ImportAccountsEventHandlers(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val callbackIndex: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(callbackIndex) {
            0 -> (boundReceiver as ImportAccountsFragment).run {
                val valueAuthenticatorImportOption = value as AuthenticatorImportOption
                valueAuthenticatorImportOption.let {
                    // LASTPASS is checked first and goes to a fixed destination. Other options are
                    // routed by import type, and a type that is neither Scan nor FromFile leads
                    // nowhere.
                    if(it == AuthenticatorImportOption.LASTPASS)
                        navigator.navigateTo(ActionOnlyNavDirections(2131361896))
                    else{
                        if(it.importType is AuthenticatorImportOption.ImportType.Scan)
                            navigator.navigateTo(ImportAccountsToScanArgs(it))
                        else if(it.importType is AuthenticatorImportOption.ImportType.FromFile)
                            navigator.navigateTo(ImportOptionAction(it))
                    }
                }
            }
            1 -> (boundReceiver as ManualEntryViewModel).run {
                // Going through Number accepts any boxed numeric type. toInt drops the fraction of
                // a Double and wraps a Long that is outside the Int range.
                val valueInt = (value as Number).toInt()
                valueInt.let {
                    formState.folderId.value = it
                    // The dropdown is closed after a folder is chosen, so selecting an item also
                    // dismisses the list.
                    savedStateHandle["folder_dropdown_showing"] = false
                }
            }
            2 -> (boundReceiver as PromoFragment).run {
                val valueString = value as String
                context?.let { openUrl(it, valueString) } }
            else -> (boundReceiver as MitaLinViewModel).run {
                val valueMitaLinAction = value as MitaLinAction
                onAction(valueMitaLinAction)
            }

        }
    }
}
