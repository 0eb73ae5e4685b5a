package com.dranenix.authenticator.ui.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.codeposition.VisibleCodePositionFinder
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
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import logging.Logger2
import totp3.TotpPasscodeProvider
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

public class HomeViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val folderRepository: FolderCounter,
    private val folderLoader: SortedFoldersUseCase,
    private val navigator: Navigator,
    private val clsRequestInfoLoader: ClsRequestInfoLoader,
    private val messageStore: MessageStore,
    private val totpItemRevealer: TotpItemRevealer,
    private val sessionHelper: ClipboardHelper,
    private val favoriteTutorialFlow: CodesSectionContent,
    private val accountListPromotion: AccountListPromotionWrapper,
    private val needToShowAuthenticatorPrompt: TotpPasscodeProvider,
    private val codePositionFinder: VisibleCodePositionFinder,
    private val preferences: NpPreferences
) : ViewModel(), PromotionHandler by accountListPromotion {

    /**
     * Kept in the saved state, so it survives process recreation.
     */
    val isSearchVisible: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("is_search_visible", false)

    val searchText: StateFlow<String> =
        savedStateHandle.getStateFlow("search_text", "")

    private val isLoading = MutableStateFlow(false)
    private val isRefreshing = MutableStateFlow(false)

    private val popupState = MutableStateFlow<NotificationAlert>(NotificationAlert.NoneAlert)
    private val folders = MutableStateFlow<AccountList>(AccountList(emptyList()))

    private val homeListItems =
        combine(
            folders,
            searchText,
            totpItemRevealer.revealState,
            favoriteTutorialFlow.tutorialFlow
        ) {
                foldersList: AccountList,
                searchQuery: String,
                filterState: TotpItemRevealer.FilterState,
                tutorialState: CodesSectionContent.TutorialState ->

            val viewModel = AccountListModel().apply {
                items = foldersList.folders
                this.searchQuery = searchQuery
                this.filterState = filterState
                // Selection mode is on only while the home popup of the tutorial is visible.
                isSelectionMode = tutorialState ==
                    CodesSectionContent.TutorialState.POPUP_HOME_VISIBLE
            }

            buildList<HomeListItem> {
                if (viewModel.items.isNotEmpty()) {
                    // Folder headers are only shown when some accounts live outside the "Others" folder
                    val showFolderHeaders = AccountList(viewModel.items).totalCount() !=
                        AccountList(viewModel.items).countFolders(Folder.Type.OTHERS)
                    val nonEmptyFolders = AccountList(viewModel.items.filter { it.accounts.isNotEmpty() })
                    val isQueryBlank = viewModel.searchQuery.isBlank()
                    if (showFolderHeaders) {
                        val sections = if (isQueryBlank) {
                            nonEmptyFolders
                        } else {
                            nonEmptyFolders.map { it.copy(accounts = viewModel.filterAccounts(it.accounts)) }
                        }
                        // Only the first expanded, non-empty folder gets the popup
                        var popupAssigned = false
                        for (folder in sections) {
                            val accounts = folder.accounts
                            val showPopup = !folder.isCollapsed &&
                                viewModel.isSelectionMode &&
                                accounts.isNotEmpty() &&
                                viewModel.searchQuery.isBlank() &&
                                !popupAssigned
                            if (showPopup) {
                                popupAssigned = true
                            }
                            val listItems = viewModel.toListItems(accounts, showPopup)
                            // A folder whose items come out empty gets no header, so a search
                            // hides folders with no matches.
                            if (listItems.isNotEmpty()) {
                                add(
                                    HomeListItem.FolderHeader(
                                        folder.id,
                                        "FOLDER_${folder.id}",
                                        "${folder.name} (${accounts.size})",
                                        folder.isCollapsed
                                    )
                                )
                                // A collapsed folder still shows its header and count, but not its
                                // rows.
                                if (!folder.isCollapsed) {
                                    addAll(listItems)
                                }
                            }
                        }
                    } else {
                        // Without headers, all folders are merged into one flat list.
                        var accounts = nonEmptyFolders.flatMap { it.accounts }
                        if (!isQueryBlank) {
                            accounts = viewModel.filterAccounts(accounts)
                        }
                        addAll(
                            viewModel.toListItems(
                                accounts,
                                viewModel.isSelectionMode && accounts.isNotEmpty() && viewModel.searchQuery.isBlank()
                            )
                        )
                    }
                }
            }.toImmutableList()
        }.distinctUntilChanged()

    val accountNameStyle = preferences.getEnumPreferenceFlow(
        "showNextCodePlacement",
        NextCodePlacementOption::class,
        NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME
    ).map {
        // This is an exhaustive mapping, so a new placement option must be added here.
        when (it) {
            NextCodePlacementOption.IN_PLACE_OF_ACCOUNT_NAME ->
                CodePlacementStrategy.REPLACE_ACCOUNT_NAME

            NextCodePlacementOption.ABOVE_ACCOUNT_NAME ->
                CodePlacementStrategy.ABOVE_ACCOUNT_NAME
        }
    }.distinctUntilChanged()

    /**
     * For example, if the load is done but the refresh is still running, this still emits true.
     */
    private val loadingState = combine(
        isLoading,
        isRefreshing
    ) { l, r -> l || r }
        .distinctUntilChanged()

    /**
     * The upstream is kept alive for 5 s after the last subscriber leaves. A brief resubscribe,
     * such as a configuration change, does not restart it.
     */
    val uiState = MiscHelpers.combineEightFlows(
        messageStore.messages,
        loadingState,
        homeListItems,
        popupState,
        isSearchVisible,
        searchText,
        accountListPromotion.stateFlow,
        accountNameStyle
    ) { message, loading, listItems, popupAlert, searchVisible, query, promotionState, codePlacement ->
        // The promotion is hidden while searching
        HomeState(
            loading,
            popupAlert,
            searchVisible,
            query,
            message,
            if (searchVisible) null else promotionState,
            codePlacement,
            listItems
        )
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000L),
        HomeState()
    )

    /**
     * With an unlimited buffer, sending never suspends. Each event reaches only one collector.
     */
    private val eventChannel = Channel<Any>(Channel.UNLIMITED)

    val eventFlow = eventChannel.receiveAsFlow()

    private fun updateFavoriteTutorial(folders: AccountList) {
        // An empty list sends the user to the welcome screen and leaves the tutorial state as it
        // was.
        if (folders.isEmpty()) {
            navigator.navigateTo(HomeFragmentDirections.onWelcome())
            return
        }

        val state = favoriteTutorialFlow.tutorialState

        // Having any favorite marks the tutorial as seen for good, so it never starts again.
        if (folders.countFolders(Folder.Type.FAVORITE) != 0) {
            state.value = CodesSectionContent.TutorialState.NOT_VISIBLE
            favoriteTutorialFlow.preferences.putBoolean("favoritesTutorialSeen", true)
            return
        }

        val tutorialSeen = favoriteTutorialFlow.preferences.sharedPreferences.getBoolean("favoritesTutorialSeen", false)

        // The starter is shown only when the tutorial is unseen, "Others" holds at least 5
        // accounts and it was not dismissed. If it was dismissed while the other two conditions
        // hold, the state is left unchanged.
        if (
            tutorialSeen.not() &&
            folders.countFolders(Folder.Type.OTHERS) >= 5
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

    private suspend fun awaitPromotion() {
        accountListPromotion.showPromotionIfNeeded()
    }

    private fun loadHomeData() {
        isLoading.value = true
        viewModelScope.launch {
            try {
                val accountsList = folderLoader.loadSortedSections()
                // The tutorial state is settled before the new folders are published, so the list
                // is not first rebuilt with the old tutorial state.
                updateFavoriteTutorial(accountsList)
                folders.value = accountsList
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                // A missing network is expected, so lookup failures are not logged. The coroutine
                // still completes normally and the folder list keeps its previous value.
                if (ex !is UnknownHostException) {
                    Logger2.logException("tagtotp", ex)
                }
            } finally {
                // Runs on success and on failure. Loading is cleared only after the promotion call
                // returns.
                awaitPromotion()
                isLoading.value = false
            }
        }
    }

    public fun refresh() {
        loadHomeData()
        // Both load coroutines run at once. The spinner stays on until both flags are false.
        isRefreshing.value = true
        viewModelScope.launch {
            try {
                // Any failure here propagates after the flag is reset.
                clsRequestInfoLoader.load()
            } finally {
                isRefreshing.value = false
            }
        }
    }
}
