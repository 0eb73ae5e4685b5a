/*
 * Packs nine small callbacks into one Function2 class. The constructor's kind picks a branch in
 * invoke, and target is the one captured value that branch casts and uses. Eight branches are
 * composable bodies. They take the Composer as the first argument and change flags as the second,
 * skip when allowed, and otherwise emit a label, a scanner background, a dialog button or a screen
 * hosted through SharedUtils.launch. Kind 2 is instead a plain callback whose second argument is a
 * Boolean. A kind and target that do not match fail with ClassCastException on the first call.
 */
package actions

import android.os.RemoteException
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.scanner.camera.CameraScannerBackground
import app.ui.compose.AlertDialogs
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import com.dranenix.authenticator.ui.activity.login.base.ChallengeScreenContent
import com.dranenix.authenticator.ui.activity.login.base.ClsChallengeFragment
import com.dranenix.authenticator.ui.home.HomeFragment
import com.dranenix.authenticator.ui.home.HomeScreenContent2
import com.dranenix.authenticator.ui.pairing.options.AddAccountComposables
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportAccountsFragment
import com.dranenix.authenticator.ui.qr.exportaccounts.QrExportScreenLambda
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionContent
import com.dranenix.authenticator.ui.security.promotion.screenshots.DontAllowScreenshotsPromotionFragment
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.DebugRemoteConfigOverrideFragment
import com.dranenix.authenticator.ui.settings.section.debug.remoteconfig.RemoteConfigOverrideContent
import common.mlkit.SharedUtils
import effects.EffectLambda
import totp.TotpPasscodeGenerator

// Several small lambdas in one class; kind selects which one runs
class FragmentScreenLambda(val kind: Int, val target: Any) : Function2<Any?, Any?, Unit> {
    /**
     * Both arguments are untyped, so each branch casts them itself and a wrong type only shows up
     * as ClassCastException at call time.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                val composer = first as Composer
                // The body is skipped only when the low two bits of the change flags equal 2 and
                // the composer allows skipping. For example, flags 6 give 6 and 3 = 2 and skip,
                // while flags 1 give 1 and run the body. Every composable branch below repeats
                // this test.
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The when is used as a value, so it must cover every import type. Plain and
                    // Encrypted share one label and Other gets its own.
                    Text(stringResource(when ((target as AuthenticatorImportOption).importType) {
                        is AuthenticatorImportOption.ImportType.Plain, is AuthenticatorImportOption.ImportType.Encrypted -> R.string.import_ga_label
                        is AuthenticatorImportOption.ImportType.Other -> R.string.import_lpa_backup_label
                    }))
                }
            }
            1 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Here target is the Modifier handed straight to the scanner background, not
                    // an owning object.
                    CameraScannerBackground(target as Modifier)
                }
            }
            2 -> {
                // Map settings updater: receives the node and the new enabled flag
                val enabled = second as Boolean
                // The first argument is never read in this branch.
                val uiSettings = (target as K4.a_2).a()
                try {
                    (uiSettings.a as L4.e_2).S(enabled)
                } catch (e: RemoteException) {
                    // The checked RemoteException is rethrown wrapped in RuntimeRemoteException,
                    // so callers only see an unchecked exception.
                    throw RuntimeRemoteException(e)
                }
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The fixed integer key identifies this composable lambda across
                    // recompositions, and each branch passes a different key.
                    SharedUtils.launch(content = rememberComposableLambda(1463060906, true, ChallengeScreenContent(target as ClsChallengeFragment)))
                }
            }
            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fragment = target as HomeFragment
                    // The generator is read from the fragment once and remembered, so
                    // recomposition keeps the same instance instead of calling get() again.
                    val totp: TotpPasscodeGenerator = remember { fragment.totpPasscodeUpdated.get() }
                    SharedUtils.launch(content = rememberComposableLambda(-701971974, true, HomeScreenContent2(fragment, totp)))
                    // The effect is keyed on the remembered generator, so it restarts only if a
                    // different generator instance appears. The EffectLambda it runs is remembered
                    // too.
                    DisposableEffect(totp, remember { EffectLambda(1, totp) })
                }
            }
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Target must be the click callback itself. The button gets no content
                    // description and the fixed label navigate_back.
                    AlertDialogs.button(
                        onClick = target as () -> Unit,
                        contentDescription = null,
                        label = "navigate_back",
                        content = AddAccountComposables.IconContent
                    )
                }
            }
            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SharedUtils.launch(content = rememberComposableLambda(419694804, true, QrExportScreenLambda(target as QrExportAccountsFragment)))
                }
            }
            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SharedUtils.launch(content = rememberComposableLambda(615490943, true, DontAllowScreenshotsPromotionContent(target as DontAllowScreenshotsPromotionFragment)))
                }
            }
            else -> {
                // Any kind not matched above, such as 8 or -1, lands here and must come with a
                // DebugRemoteConfigOverrideFragment.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SharedUtils.launch(content = rememberComposableLambda(1247215106, true, RemoteConfigOverrideContent(target as DebugRemoteConfigOverrideFragment)))
                }
            }
        }
    }
}
