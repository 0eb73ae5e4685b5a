/*
 * Builds the home screen's state from loaded account folders, the search bar, item reveal state,
 * the favorites tutorial, messages, promotion and a display preference. Folder data flows from
 * loadHomeData into a private flow, is combined with search text, reveal state and tutorial state
 * into a flat list of headers and items, and that list is merged with seven other flows into one
 * HomeState. The list stays empty until loadHomeData runs. Search state lives in the
 * SavedStateHandle, and one-off actions for the UI go out through an unbounded event channel.
 */
package com.dranenix.authenticator.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.os.Build
import androidx.navigation.ActionOnlyNavDirections
import com.dranenix.authenticator.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import app.database.Folder
import app.folder.FolderCounter
import app.folders.SortedFoldersUseCase
import app.folders2.AccountList
import app.model.ClipboardHelper
import app.netutil.MiscHelpers
import app.prefs.NextCodePlacementOption
import app.prefs.NpPreferences
import app.promotion.AccountListPromotionWrapper
import app.promotion.PromotionHandler
import app.requestinfo.ClsRequestInfoLoader
import app.ui2.MessageStore
import app.ui2.Navigator
import com.dranenix.authenticator.ui.pairing.scanner.QrScannerTracker
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.ui2.Message
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger2
import totp3.TotpPasscodeProvider
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * Calls such as onPositiveClick, onDismiss and onNeutralClick used below are delegated to
 * accountListPromotion through the PromotionHandler interface.
 */
public class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    val folderRepository: FolderCounter,
    private val folderLoader: SortedFoldersUseCase,
    val navigator: Navigator,
    private val clsRequestInfoLoader: ClsRequestInfoLoader,
    val codeTimer: MessageStore,
    val itemRevealer: TotpItemRevealer,
    val sessionHelper: ClipboardHelper,
    private val favoriteTutorialFlow: CodesSectionContent,
    private val accountListPromotion: AccountListPromotionWrapper,
    val notifier: TotpPasscodeProvider,
    private val preferences: NpPreferences,
    val alertStateManager: NotificationAlertStateManager
) : ViewModel(), PromotionHandler by accountListPromotion {

    /**
     * Backed by the "is_search_visible" key, so showSearchBar and dismissSearchBar change this
     * flow by writing that key, and the value survives process recreation.
     */
    val isSearchVisible: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("is_search_visible", false)

    /**
     * Backed by the "search_text" key, which setSearchText writes.
     */
    val searchText: StateFlow<String> =
        savedStateHandle.getStateFlow("search_text", "")

    /**
     * Private, while isRefreshing is public; loadingState shows a spinner while either flag is
     * true.
     */
    private val isLoading = MutableStateFlow(false)
    val isRefreshing = MutableStateFlow(false)

    /**
     * Starts with no alert; each notification handler below resets it to NoneAlert.
     */
    val dialogState = MutableStateFlow<NotificationAlert>(NotificationAlert.NoneAlert)
    /**
     * Starts empty, so homeListItems yields an empty list until the first successful loadHomeData.
     */
    private val folders = MutableStateFlow<AccountList>(AccountList(emptyList()))

    /**
     * Recomputed whenever folders, search text, reveal state or tutorial state emits;
     * distinctUntilChanged drops results equal to the previous list.
     */
    private val homeListItems =
        combine(
            folders,
            searchText,
            itemRevealer.revealState,
            favoriteTutorialFlow.tutorialFlow
        ) {
                foldersList: AccountList,
                searchQuery: String,
                filterState: TotpItemRevealer.RevealState,
                tutorialState: CodesSectionContent.TutorialState ->

            val viewModel = AccountListModel().apply {
                items = foldersList.folders
                this.searchQuery = searchQuery
                this.filterState = filterState
                // Selection mode, which decides whether any item gets the favorites popup, is on
                // only while the tutorial is in POPUP_HOME_VISIBLE.
                isSelectionMode = tutorialState ==
                    CodesSectionContent.TutorialState.POPUP_HOME_VISIBLE
            }

            buildList<ListItem> {
                if (viewModel.items.isNotEmpty()) {
                    // Folder headers are only shown when some accounts live outside the "Others" folder
                    val showFolderHeaders = AccountList(viewModel.items).totalCount() !=
                        AccountList(viewModel.items).countFolders(Folder.FolderConstants.OTHERS)
                    // Empty folders are dropped before either branch, so they never get a header.
                    val nonEmptyFolders = AccountList(viewModel.items.filter { it.items.isNotEmpty() })
                    val isQueryBlank = viewModel.searchQuery.isBlank()
                    if (showFolderHeaders) {
                        // With a blank query the folders are used as loaded; otherwise each folder
                        // keeps only its matching accounts, so header counts reflect the filtered
                        // size.
                        val sections = if (isQueryBlank) {
                            nonEmptyFolders
                        } else {
                            nonEmptyFolders.map { it.copy(items = viewModel.filterBySearch(it.items)) }
                        }
                        // Only the first expanded, non-empty folder gets the popup
                        var popupAssigned = false
                        for (folder in sections) {
                            val accounts = folder.items
                            // With two expanded folders holding 3 and 2 accounts, selection mode
                            // on and a blank query, only the first folder gets showPopup true.
                            val showPopup = !folder.isCollapsed &&
                                viewModel.isSelectionMode &&
                                accounts.isNotEmpty() &&
                                viewModel.searchQuery.isBlank() &&
                                !popupAssigned
                            if (showPopup) {
                                popupAssigned = true
                            }
                            val listItems = viewModel.buildListItems(accounts, showPopup)
                            // A folder whose built items come back empty gets no header at all.
                            if (listItems.isNotEmpty()) {
                                add(
                                    ListItem.Header(
                                        "FOLDER_${folder.id}",
                                        folder.id,
                                        "${folder.name} (${accounts.size})",
                                        folder.isCollapsed
                                    )
                                )
                                // A collapsed folder still shows its header, so the user can
                                // expand it, but none of its items.
                                if (!folder.isCollapsed) {
                                    addAll(listItems)
                                }
                            }
                        }
                    } else {
                        // Without headers, for example when totalCount() equals
                        // countFolders(OTHERS), all accounts form one flat list, filtered only for
                        // a non-blank query.
                        var accounts = nonEmptyFolders.flatMap { it.items }
                        if (!isQueryBlank) {
                            accounts = viewModel.filterBySearch(accounts)
                        }
                        addAll(
                            viewModel.buildListItems(
                                accounts,
                                viewModel.isSelectionMode && accounts.isNotEmpty() && viewModel.searchQuery.isBlank()
                            )
                        )
                    }
                }
            }.toImmutableList()
        }.distinctUntilChanged()

    /**
     * Maps the stored placement option to a strategy; a null value falls back to
     * REPLACE_ACCOUNT_NAME, the same as the default.
     */
    val accountNameStyle = preferences.getEnumPreferenceFlow(
        "showNextCodePlacement",
        NextCodePlacementOption::class,
        NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME
    ).map {
        when (it) {
            NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME ->
                CodePlacementStrategy.REPLACE_ACCOUNT_NAME

            NextCodePlacementOption.ABOVE_ACCOUNT_NAME ->
                CodePlacementStrategy.ABOVE_ACCOUNT_NAME

            null -> CodePlacementStrategy.REPLACE_ACCOUNT_NAME
        }
    }.distinctUntilChanged()

    private val loadingState = combine(
        isLoading,
        isRefreshing
    ) { l, r -> l || r }
        .distinctUntilChanged()

    /**
     * The combining helper passes untyped values, so each is cast back to its type here; stateIn
     * keeps the upstream running 5 seconds after the last collector leaves and starts from a
     * default HomeState().
     */
    val uiState = MiscHelpers.combineEightFlows(
        codeTimer.messages,
        loadingState,
        homeListItems,
        dialogState,
        isSearchVisible,
        searchText,
        accountListPromotion.stateFlow,
        accountNameStyle
    ) { message, loading, listItems, popupAlert, searchVisible, query, promotionState, codePlacement ->
        // The promotion is hidden while searching
        @Suppress("UNCHECKED_CAST")
        HomeState(
            loading as Boolean,
            popupAlert as NotificationAlert,
            searchVisible as Boolean,
            query as String,
            message as Message?,
            if (searchVisible) null else promotionState as AccountListPromotionWrapper.PromotionUiState,
            codePlacement as CodePlacementStrategy,
            listItems as ImmutableList<ListItem>
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000L),
        HomeState()
    )

    /**
     * Unlimited capacity, so trySend in the notification handlers is not refused for lack of
     * buffer space; receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)

    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * An empty list sends the user to the welcome screen and leaves the tutorial state untouched;
     * any favorite marks the tutorial as seen and hides it.
     */
    private fun updateFavoriteTutorial(folders: AccountList) {
        if (folders.isEmpty()) {
            navigator.navigateTo(HomeFragmentDirections.onWelcome())
            return
        }

        val state = favoriteTutorialFlow.tutorialState

        if (folders.countFolders(Folder.FolderConstants.FAVORITE) != 0) {
            state.value = CodesSectionContent.TutorialState.NOT_VISIBLE
            favoriteTutorialFlow.preferences.putBoolean("favoritesTutorialSeen", true)
            return
        }

        val tutorialSeen = favoriteTutorialFlow.preferences.sharedPreferences.getBoolean("favoritesTutorialSeen", false)

        // Example: no favorites, 5 accounts counted in Others, tutorial not seen and not dismissed
        // gives TUTORIAL_STARTER_VISIBLE; with 4 the state becomes NOT_VISIBLE. If the tutorial
        // was dismissed, the state is left as it was.
        if (
            tutorialSeen.not() &&
            folders.countFolders(Folder.FolderConstants.OTHERS) >= 5
        ) {
            if (favoriteTutorialFlow.preferences.sharedPreferences.getBoolean("favoritesTutorialSeen", false).not() &&
                favoriteTutorialFlow.isDismissed().not()
            ) {
                state.value = CodesSectionContent.TutorialState.TUTORIAL_STARTER_VISIBLE
            }
        } else {
            state.value = CodesSectionContent.TutorialState.NOT_VISIBLE
        }
    }

    /**
     * Called from the finally block below, so the promotion check runs whether loading succeeded
     * or failed.
     */
    private suspend fun awaitPromotion() {
        accountListPromotion.showPromotionIfNeeded()
    }

    fun loadHomeData() {
        // Set before the coroutine starts, so the loading state shows at once.
        isLoading.value = true
        viewModelScope.launch {
            try {
                val accountsList = AccountList(folderLoader.loadSortedSections())
                // The tutorial and navigation decision is made before the new folders reach the
                // list.
                updateFavoriteTutorial(accountsList)
                folders.value = accountsList
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                // UnknownHostException is not logged; every other failure is.
                if (ex !is UnknownHostException) {
                    Logger2.logException("tagtotp", ex)
                }
            } finally {
                awaitPromotion()
                isLoading.value = false
            }
        }
    }

    public fun refresh() {
        loadHomeData()
        // Both flags are set, so loadingState stays true until the load and the pending-request
        // check have both finished.
        isRefreshing.value = true
        viewModelScope.launch {
            try {
                clsRequestInfoLoader.checkForPendingRequest(false)
            } finally {
                // Cleared in finally, so a failing check cannot leave the refresh indicator on.
                isRefreshing.value = false
            }
        }
    }

    fun onMessageDismissed(id: Long) = codeTimer.removeMessage(id)

    fun loadHomeDataAndCheckForDraviRio() = refresh()

    fun setSearchText(text: String) {
        savedStateHandle["search_text"] = text
    }

    fun clearSearchText() = setSearchText("")

    fun showSearchBar() {
        savedStateHandle["is_search_visible"] = true
    }

    fun dismissSearchBar() {
        savedStateHandle["is_search_visible"] = false
        // Clearing the text as well removes the filter from the list once the bar closes.
        clearSearchText()
    }

    /**
     * With tap to reveal on, a hidden code is first revealed for "tapToRevealTimeout" seconds
     * (default 30); a shown code is copied.
     */
    fun onTotpItemClicked(localId: Int) {
        val prefs = preferences.sharedPreferences
        // A code is revealed only when tap to reveal is on and the id is not already in
        // revealedIds; otherwise it is copied.
        if (prefs.getBoolean("tapToRevealEnabled", false) &&
            itemRevealer.revealedIds.value.none { it.totpLocalId == localId }
        ) {
            // With the default 30 seconds this is 30000 ms, so a tap at wall clock 1000 stores an
            // expiry of 31000.
            val timeoutMillis = TimeUnit.SECONDS.toMillis(prefs.getInt("tapToRevealTimeout", 30).toLong())
            val now = itemRevealer.timeProvider.wallClockMillis()
            itemRevealer.revealedIds.update { it + TotpItemRevealer.RevealData(localId, now + timeoutMillis) }
            // Only one revert job runs; each reveal restarts it.
            itemRevealer.revertJob?.cancel()
            itemRevealer.revertJob = viewModelScope.launch { itemRevealer.startRevealRevertJob() }
            return
        }
        viewModelScope.launch { copyCodeAndShowMessage(localId, false) }
    }

    fun toggleCollapsedStateForFolder(folderId: Int) {
        viewModelScope.launch {
            // The reload waits for the write, so it reads the new state.
            withContext(folderRepository.ioDispatcher) { folderRepository.folderDao.toggleFolderOpened(folderId) }
            loadHomeData()
        }
    }

    fun dismissFavoritePopup() = favoriteTutorialFlow.dismiss()

    fun onPromotionPositiveButtonClick() {
        // Forwarded to the delegated promotion handler, as are the two handlers below.
        onPositiveClick()
    }

    fun onPromotionNegativeButtonClick() {
        onDismiss()
    }

    fun onPromotionNeutralButtonClick() {
        onNeutralClick()
    }

    fun tryEnableNotifications() {
        // The alert is closed before the UI is asked, through the event channel, to enable
        // notifications.
        dialogState.value = NotificationAlert.NoneAlert
        eventChannel.trySend(NotificationAction.EnableNotifications)
    }

    fun disableNotifications() {
        dialogState.value = NotificationAlert.NoneAlert
        // Stores a flag so the alert is not offered again, without sending any event to the UI.
        preferences.putBoolean("enableNotificationsAlertPermanentlyDismissed", true)
    }

    fun onBackPressed() {
        // An open search closes first; otherwise back navigates up.
        if (isSearchVisible.value) dismissSearchBar() else navigator.navigateBack()
    }

    fun showAddAccountScreen() = navigator.navigateTo(HomeToAddAccountAction(QrScannerTracker.Source.ACCOUNT_LIST))

    /** Sorting is chosen, and saved, on the folders screen, which the sort action opens. */
    fun showSortDialog() = navigator.navigateTo(ActionOnlyNavDirections(R.id.action_homeFragment_to_reorderFragment))

    /** The folders screen saved its changes: the list is loaded again. */
    fun onReorderResult() = loadHomeData()

    fun showTotpDetail(localId: Int) {
        val popupState = favoriteTutorialFlow.tutorialState
        // If the home popup is showing, it switches to the TOTP popup before the sheet opens.
        if (popupState.value == CodesSectionContent.TutorialState.POPUP_HOME_VISIBLE) {
            popupState.value = CodesSectionContent.TutorialState.POPUP_TOTP_VISIBLE
        }
        navigator.navigateTo(HomeToTotpDetailAction(localId))
    }

    /** The settings list, from the top bar's settings action (as the welcome screen opens it). */
    fun showSettingsScreen() = navigator.navigateTo(ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment))

    fun onNotificationPermissionGranted() {
        // Closes the alert without sending any event.
        dialogState.value = NotificationAlert.NoneAlert
    }

    /**
     * A denial with no rationale due, before the request or after it, is final: the app's
     * notification settings are the only way left.
     */
    fun onNotificationPermissionDenied(rationaleBefore: Boolean, rationaleAfter: Boolean) {
        // In every other case nothing is sent and dialogState stays as it is.
        if (!rationaleBefore && !rationaleAfter) {
            eventChannel.trySend(NotificationAction.ShowNotificationSettingsScreen)
        }
    }
}
