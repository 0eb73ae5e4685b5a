/*
 * Holds the state of the TOTP account-detail dialog and carries out its user actions. The loaded
 * account in accountFlow, a derived auth-history flag, a delete-dialog flag kept in
 * SavedStateHandle and the favorite tutorial state are merged into one state flow. Actions read
 * accountFlow and then send one-shot events through an unbounded channel, navigate, or launch work
 * in viewModelScope; most do nothing until an account is loaded. On clearing, the view model may
 * request a review and moves the favorite tutorial on to the home screen.
 */
package com.dranenix.authenticator.ui.account_detail.totp

import reviews.ReviewManager
import app.analytics.AddAccountAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.ui.home.CodesSectionContent
import dagger.hilt.android.lifecycle.HiltViewModel
import app.database.AuthHistoryRepository
import app.database.Folder
import app.database.Totp
import app.database.TotpRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui2.Navigator
import app.push.PushDeviceRegistrar
import mitalin.MitaLinRunner

@HiltViewModel
class TotpAccountDetailViewModel @Inject constructor(
    val savedStateHandle: SavedStateHandle,
    val totpRepository: TotpRepository,
    val authHistoryRepository: AuthHistoryRepository,
    val segment: AddAccountAnalytics,
    val navigator: Navigator,
    val favoriteTutorialFlow: CodesSectionContent,
    val mitaLinRunner: MitaLinRunner,
    val pushDeviceRegistrar: PushDeviceRegistrar,
    val reviewManager: ReviewManager,
) : ViewModel() {

    val accountFlow = MutableStateFlow<Totp?>(null)      // The Totp account loaded for the dialog's local id
    /**
     * Set by toggleTotpFavoriteStatus and read only in onCleared.
     */
    var reviewRequested: Boolean = false

    private val hasAuthHistory = accountFlow.map { totp ->
        //return true if auth_history exists, false otherwise
        val name = totp?.clsId
        // A null or empty clsId gives false without querying; otherwise the query runs on every
        // accountFlow emission.
        !name.isNullOrEmpty() && authHistoryRepository.dao.getByClsId(name).isNotEmpty()
    }.distinctUntilChanged()

    /**
     * Kept in SavedStateHandle so that an open delete dialog survives process death; it defaults
     * to false.
     */
    private val deleteDialogState = savedStateHandle.getStateFlow("is_delete_dialog_showing", false)
            .map { isShowing ->
                if (isShowing) {
                    DialogState.DeleteDialogShowing
                } else {
                    DialogState.NoDialogShowing
                }
            }.distinctUntilChanged()

    /**
     * combine waits until all four flows have emitted, and until then the default
     * TotpAccountDetailState() is the value. WhileSubscribed(5_000) keeps the upstream alive for 5
     * seconds after the last collector leaves, so a rotation does not restart it.
     */
    val state = combine(
        accountFlow,
        hasAuthHistory,
        deleteDialogState,
        favoriteTutorialFlow.tutorialFlow
    ) { _totp: Totp?, _hasAuthHistory: Boolean, _dialogState: DialogState, favoriteTutorialState: CodesSectionContent.TutorialState ->
        TotpAccountDetailState(
            dialogState = _dialogState,
            totp = TotpAccountUiItem(isFavorite = (_totp != null && _totp.folderId == Folder.FolderConstants.FAVORITE.id), showAuthHistory = _hasAuthHistory),
            isFavoriteTutorialInProgress = favoriteTutorialState == CodesSectionContent.TutorialState.POPUP_TOTP_VISIBLE
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), TotpAccountDetailState())

    /**
     * Int.MAX_VALUE capacity makes the channel unbounded, so trySend does not fail for lack of
     * room. receiveAsFlow hands each event to one collector only.
     */
    val events = Channel<TotpAccountDetailEvent>(Int.MAX_VALUE)
    val eventSender = events.receiveAsFlow()

    fun toggleTotpFavoriteStatus() {
        val totp = accountFlow.value ?: return
        reviewRequested = true
        // The account is captured before launching, so a later change to accountFlow does not
        // affect this toggle.
        viewModelScope.launch { toggleTotpFavoriteStatus(totp) }
    }

    fun copyTotpCode() {
        val totp = accountFlow.value ?: return
        // Only the local id is sent; the dialog's collector acts on it.
        events.trySend(TotpAccountDetailEvent.CopyPasscode(totp.localId))
    }

    fun showDeleteDialog() {
        savedStateHandle["is_delete_dialog_showing"] = true
    }

    fun dismissDeleteDialog() {
        savedStateHandle["is_delete_dialog_showing"] = false
    }

    fun deleteAccount() {
        // Called first, so the delete dialog closes even when no account is loaded.
        dismissDeleteDialog()
        val totp = accountFlow.value ?: return
        viewModelScope.launch { deleteAccount(totp) }
    }

    fun editAccount() {
        val totp = accountFlow.value ?: return
        navigator.navigateTo(ActionToManualEntryDirections(totp.localId))
    }

    /**
     * Unlike the other actions, this navigates even with no account loaded, passing a null clsId.
     */
    fun viewAuthHistory() = navigator.navigateTo(ActionToAuthHistoryDirections(accountFlow.value?.clsId))

    fun viewExportAccount() {
        val totp = accountFlow.value ?: return
        navigator.navigateTo(ActionToQrExportDirections(totp.localId))
    }

    fun endFavoriteTutorial() = favoriteTutorialFlow.dismiss()

    /**
     * Runs when the view model's owner is destroyed for good, not on configuration change.
     */
    override fun onCleared() {
        accountFlow.value?.let { account ->
            if (reviewRequested && account.folderId == 1) {
                // A favourited account asks for the in-app review
                reviewManager.requestReview(ReviewManager.Mode.DIALOG)
            }
        }

        // Advance the favorite tutorial popup from this dialog to the home screen
        if (favoriteTutorialFlow.tutorialState.value == CodesSectionContent.TutorialState.POPUP_TOTP_VISIBLE) {
            favoriteTutorialFlow.tutorialState.value = CodesSectionContent.TutorialState.POPUP_HOME_VISIBLE
        }
    }
}
