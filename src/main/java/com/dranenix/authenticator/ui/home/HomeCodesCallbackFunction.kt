/*
 * Handles four one-argument callbacks, one for each value of branch: a tap on a home code,
 * dismissing a manual-entry message, switching tap-to-reveal in the codes settings, and changing
 * the debug URL. Each branch casts receiver to the view model it expects and p1 to its argument
 * type. A branch paired with the wrong receiver or argument throws ClassCastException.
 * Tap-to-reveal state lives in the manager's revealedItems flow and its single hideJob.
 */
package com.dranenix.authenticator.ui.home

import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryViewModel
import com.dranenix.authenticator.ui.settings.section.codes.CodesSectionViewModel
import com.dranenix.authenticator.ui.settings.section.debug.DebugSectionViewModel
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Function reference whose body is selected by [branch].
class HomeCodesCallbackFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val branch: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any> {

    /**
     * Returns Unit on every branch. The only result is the side effect on the receiver's view
     * model.
     */
    override fun invoke(p1: Any?): Any {
        when (branch) {

            0 -> {
                val localId = (p1 as Number).toInt()
                val viewModel = receiver as HomeViewModel
                val tapToReveal = viewModel.tapToReveal
                // With tap to reveal enabled, a hidden item is revealed for the configured timeout first.
                if (tapToReveal.settings.sharedPreferences.getBoolean("tapToRevealEnabled", false)) {
                    val revealedItems = tapToReveal.revealedItems
                    val revealed = revealedItems.value.firstOrNull { it.localId == localId }
                    // An item that is already revealed falls through to the click task at the end,
                    // just as it does when tap-to-reveal is off. Only a hidden item is held back.
                    if (revealed == null) {
                        // The stored timeout is in seconds. With the default of 30, expiry is now
                        // + 30000 ms.
                        val timeoutMillis = TimeUnit.SECONDS.toMillis(
                            tapToReveal.settings.sharedPreferences.getInt("tapToRevealTimeout", 30).toLong()
                        )
                        val now = tapToReveal.clock.now()
                        revealedItems.update { it + TapToRevealManager.RevealedItem(localId, now + timeoutMillis) }
                        // Cancelling the previous hide job means only the newest expiry task stays
                        // referenced by hideJob. Without this, several expiry tasks could run at
                        // once.
                        tapToReveal.hideJob?.cancel(null)
                        tapToReveal.hideJob = tapToReveal.scope.launch(block = RevealExpiryTask(tapToReveal, null))
                        // The early return makes the first tap only reveal the code. The item
                        // click task does not run until a later tap.
                        return Unit
                    }
                }
                viewModel.viewModelScope.launch(block = TotpItemClickTask(viewModel, localId, false, null))
                return Unit
            }

            1 -> {
                val messageId = (p1 as Number).toLong()
                (receiver as ManualEntryViewModel).messageQueue.dismiss(messageId)
                return Unit
            }

            // The preference is written before the listener is notified, so anything it reads
            // already sees the new value.
            2 -> {
                val enabled = p1 as Boolean
                val viewModel = receiver as CodesSectionViewModel
                viewModel.preferences.putBoolean("tapToRevealEnabled", enabled)
                viewModel.settingsListener.onChanged()
                return Unit
            }

            else -> {
                // Every branch value other than 0, 1 or 2 lands here. A blank URL, whether empty
                // or only whitespace, removes the override instead of storing it.
                val url = p1 as String
                val viewModel = receiver as DebugSectionViewModel
                viewModel.prepareUrlChange()
                val isBlank = url.isBlank()
                val preferences = viewModel.preferences
                if (isBlank) {
                    preferences.remove("debugUrl")
                } else {
                    preferences.putString("debugUrl", url)
                }
                // The URL is re-resolved after the preference write, so urlState shows the outcome
                // of that write rather than the raw input.
                val currentUrl = viewModel.resolveUrl()
                viewModel.urlState.value = currentUrl
                return Unit
            }
        }
    }
}
