/*
 * Handles four one-argument settings callbacks, one for each value of branch. These store the home
 * search text, apply a chosen app language and log an event, save the code digit grouping, and
 * dismiss a troubleshooting message, which may also clear logs. Each branch casts receiver and p1
 * to the types it needs, so a mismatched pair throws ClassCastException.
 */
package com.dranenix.authenticator.ui.home

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.dranenix.authenticator.ui.settings.language.SettingsLanguageViewModel
import com.dranenix.authenticator.ui.settings.section.codes.codegroup.CodeGroupingSelectorViewModel
import com.dranenix.authenticator.ui.settings.section.troubleshooting.ClearLogsIfNeededSuspendLambda
import com.dranenix.authenticator.ui.settings.section.troubleshooting.TroubleshootingSectionViewModel
import grouping.CodeDigitGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import locale.AppLanguage
import tracking.EventProperties

// Function reference whose body is selected by [branch].
class SettingsCallbackFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val branch: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (branch) {

            0 -> {
                val text = p1 as String
                val viewModel = receiver as HomeViewModel
                // put takes the value first and the key second. Event properties below use the
                // same order.
                viewModel.savedState.put(text, "search_text")
                return Unit
            }

            1 -> {
                val language = p1 as AppLanguage
                val viewModel = receiver as SettingsLanguageViewModel
                val tracker = viewModel.tracker
                val languageName = viewModel.context.getString(language.displayNameRes)
                val properties = EventProperties()
                properties.put("Settings", "Source")
                properties.put("Continue", "Action")
                properties.put(languageName, "Selected Language")
                // The event is sent before the locale changes, so languageName holds the chosen
                // language's name in the old locale.
                tracker.analytics.client().track("MFA Language Selection Clicked", properties)
                val regionCode = language.regionCode
                val languageCode = language.languageCode
                // Builds a language tag. For example, languageCode "pt" and regionCode "BR" give
                // "pt-BR", and an empty region gives just "pt".
                val locales = LocaleListCompat.forLanguageTags(
                    if (regionCode.length != 0) languageCode + "-" + regionCode else languageCode
                )
                AppCompatDelegate.setApplicationLocales(locales)
                // Only the language code is stored here, not the region.
                viewModel.selectedLanguage.value = language.languageCode
                viewModel.navigation.dispatch(null, null)
                return Unit
            }

            2 -> {
                val digitGroup = p1 as CodeDigitGroup
                val viewModel = receiver as CodeGroupingSelectorViewModel
                viewModel.preferences.put("selectedCodeDigitGroup", digitGroup)
                viewModel.navigation.dispatch(null, null)
                return Unit
            }

            else -> {
                // The pending flag is read before it is cleared, so the launch decision uses its
                // earlier value. For example, pending with message 1 clears the flag and starts
                // log clearing. Message 2 changes nothing and starts nothing.
                val messageId = (p1 as Number).toLong()
                val viewModel = receiver as TroubleshootingSectionViewModel
                val clearLogsWasPending = viewModel.clearLogsPending
                if (messageId == 1L) {
                    viewModel.clearLogsPending = false
                }
                if (messageId == 1L && clearLogsWasPending) {
                    viewModel.scope.launch(block = ClearLogsIfNeededSuspendLambda(viewModel, null))
                }
                // The message is dismissed on every path, whether or not log clearing started.
                viewModel.messageQueue.dismiss(messageId)
                return Unit
            }
        }
    }
}
