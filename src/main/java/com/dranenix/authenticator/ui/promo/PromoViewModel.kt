/*
 * Keeps the suggested site for the promo screen and turns user actions into navigation or one-shot
 * events. The fragment writes suggestedSite, and the screen reads it mapped to PromoState. The
 * read-from-image action is queued on an unbounded channel that the fragment drains.
 */
package com.dranenix.authenticator.ui.promo

import app.analytics.AddAccountAnalytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator

@HiltViewModel
class PromoViewModel @Inject constructor(
    val navigator: Navigator,
    val segment: AddAccountAnalytics,
): ViewModel() {

    val suggestedSite = MutableStateFlow<SuggestedSiteOption>(SuggestedSiteOption.GENERIC)

    /**
     * The mapping stays active for 5000 ms after the last collector leaves, so a short
     * configuration change does not restart it. Until a value is mapped, readers see a default
     * PromoState().
     */
    val suggestedSiteState: StateFlow<PromoState> = suggestedSite.map {
        PromoState(it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = PromoState()
    )

    /**
     * With UNLIMITED capacity, trySend never fails for lack of space. receiveAsFlow hands each
     * event to one collector only, so an event sent while no view is collecting waits in the
     * channel.
     */
    val eventChannel = Channel<PromoEvent>(Channel.UNLIMITED)
    val eventFlow = eventChannel.receiveAsFlow()

    fun navigateBack() {
        navigator.navigateBack()
    }

    fun onScanQrCodeClicked(source: QrScannerTracker.Source) {
        navigator.navigateTo(QrScannerPromoAction(source))
    }

    /** The fragment's picker opens through the read-QR view model. */
    fun onReadQrFromImage() {
        eventChannel.trySend(PromoEvent.StartReadQrFromFileFlow)
    }

    /** Manual entry opens for a new account with the site's name as its issuer (none for GENERIC). */
    fun onAddManuallyClicked() {
        // The current site is read at click time, so the title comes from whatever site the
        // fragment set last.
        navigator.navigateTo(ManualEntryPromoAction(suggestedSite.value.title))
    }
}
