/*
 * Packs four small callbacks into one Function2 class. Kind chooses the branch, and target holds
 * the one value that branch casts and uses. Three branches are composable bodies that take the
 * Composer and change flags, skip when allowed, and otherwise show a CSV import label or host the
 * reorder or legal screen via SharedUtils.launch. Kind 1 is a plain callback taking a Boolean
 * second argument, and it wraps RemoteException the same way FragmentScreenLambda does.
 */
package actions

import android.os.RemoteException
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.res.stringResource
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.ui.reorder.ReorderContentLambda
import com.dranenix.authenticator.ui.reorder.ReorderFragment
import com.dranenix.authenticator.ui.settings.section.legal.LegalSectionFragment
import common.mlkit.SharedUtils
import legal.LegalSectionContent

// Several small lambdas in one class; kind selects which one runs
class MultiScreenLambda(val kind: Int, val target: Any) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // This is the same skip test as in FragmentScreenLambda: the low two bits must
                // equal 2 and the composer must allow skipping. For example, flags 2 skip while
                // flags 0 run the body.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label choice mirrors FragmentScreenLambda's kind 0 but uses CSV labels.
                    // Plain and Encrypted share one label and Other gets its own.
                    Text(stringResource(when ((target as AuthenticatorImportOption).importType) {
                        is AuthenticatorImportOption.ImportType.Plain, is AuthenticatorImportOption.ImportType.Encrypted -> R.string.import_ga_csv_label
                        is AuthenticatorImportOption.ImportType.Other -> R.string.import_lpa_csv_backup_label
                    }))
                }
            }
            1 -> {
                // Map settings updater: receives the node and the new enabled flag
                val enabled = second as Boolean
                // The first argument is ignored. This branch differs from FragmentScreenLambda's
                // kind 2 only in calling T instead of S.
                val uiSettings = (target as K4.a_2).a()
                try {
                    (uiSettings.a as L4.e_2).T(enabled)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fixed key ties this composable lambda to one slot across recompositions,
                    // and it differs from the key in the else branch.
                    SharedUtils.launch(content = rememberComposableLambda(-2057465227, true, ReorderContentLambda(target as ReorderFragment)))
                }
            }
            else -> {
                // Kind 3 and any other unmatched value land here and must come with a
                // LegalSectionFragment.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SharedUtils.launch(content = rememberComposableLambda(-556232684, true, LegalSectionContent(target as LegalSectionFragment)))
                }
            }
        }
    }
}
