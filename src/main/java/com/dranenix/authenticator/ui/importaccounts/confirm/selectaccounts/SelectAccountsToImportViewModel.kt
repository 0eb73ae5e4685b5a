/*
 * Holds the state of the screen where the user picks which accounts to import. Arguments from the
 * holder fill four flows once, at creation. The shown items combine the accounts with a set of
 * deselected ids, and the screen state adds the import option and the count of unsupported
 * accounts. Submit and cancel are sent as one-off events on a channel for the fragment to deliver.
 * Leaving without arguments and opening the unsupported list go straight through the navigator.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import app.ui2.Navigator
import androidx.navigation.ActionOnlyNavDirections
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SelectAccountsToImportViewModel @Inject constructor(
    private val argsHolder: SelectAccountsToImportArgsHolder,
    private val navigator: Navigator
) : ViewModel() {

    /**
     * Holds the request key from the arguments; every result carries it so the screen that asked
     * can match the result.
     */
    private var sourceName : String = ""

    private val unsupportedAccounts = MutableStateFlow<List<UnsupportedAccountToImportEntry>>(emptyList())

    /**
     * LASTPASS holds only until the arguments replace it.
     */
    private val importOption = MutableStateFlow(AuthenticatorImportOption.LASTPASS)

    private val selectableAccounts = MutableStateFlow<List<SelectableAccountToImportEntry>>(emptyList())

    // ids of the accounts the user has deselected
    private val selectionFilter = MutableStateFlow<Set<Int>>(emptySet())

    /**
     * UI-mapped list of accounts to import.
     */
    val selectableAccountUiItems: Flow<List<SelectableAccountUiItem>> = combine(
        selectableAccounts,
        selectionFilter
    ) { accounts, deselectedIds ->
        accounts.map { account ->
            SelectableAccountUiItem(
                id = account.id,
                issuer = account.issuer,
                accountName = account.accountName,
                isSelected = !deselectedIds.contains(account.id)
            )
        }
    }.distinctUntilChanged()

    /**
     * WhileSubscribed(5000) keeps the combined flows running for five seconds after the last
     * collector leaves, so a quick configuration change does not restart them. Before the first
     * value arrives, collectors see a default state.
     */
    val state: StateFlow<SelectAccountsToImportState> = combine(
        selectableAccountUiItems,
        unsupportedAccounts,
        importOption
    ) { selectableAccountUiItems, unsupportedAccounts, importOption ->
        SelectAccountsToImportState(
            importOption = importOption,
            unsupportedAccountCount = unsupportedAccounts.size,
            accounts = selectableAccountUiItems.toPersistentList()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SelectAccountsToImportState())

    /**
     * The buffer is unlimited, so trySend is never refused for lack of room. Events sent while
     * nothing collects wait until the fragment collects again.
     */
    private val _events = Channel<SelectAccountsResult>(Channel.UNLIMITED)
    val events = _events.receiveAsFlow()

    init {
        argsHolder.args?.let { args ->
            sourceName = args.requestKey
            unsupportedAccounts.value = args.unsupportedAccounts
            selectableAccounts.value = args.selectableAccounts
            importOption.value = args.importOption
        } ?: run {
            // Without arguments there is nothing to choose from, so the screen leaves at once.
            navigateBackWithResult()
        }
    }

    fun navigateBackWithResult() {
        navigator.navigateBack(R.id.nav_dest_select_accounts_to_import, true)
    }

    /** Toggles one account in or out of the import. */
    fun onAccountSelected(id: Int) {
        val deselected = selectionFilter.value
        // Every id starts out selected. For example, with {3} deselected, toggling 3 gives {} and
        // toggling 5 gives {3, 5}.
        selectionFilter.value = if (id in deselected) deselected - id else deselected + id
    }

    /** Sends the result for the accounts left selected; the fragment delivers it and goes back. */
    fun onSubmit() {
        val notSelected = selectionFilter.value
        // An empty set means every account is kept; otherwise the result carries the deselected
        // ids, not the selected ones.
        _events.trySend(
            if (notSelected.isEmpty()) SelectAccountsResult.NavigateBackWithAllSelectedResult(sourceName)
            else SelectAccountsResult.NavigateBackWithContainsNotSelectedAccountsResult(sourceName, notSelected)
        )
    }

    fun navigateBackWithCancelResult() {
        _events.trySend(SelectAccountsResult.NavigateBackWithCancelResult(sourceName))
    }

    fun showUnsupportedAccounts() {
        navigator.navigateTo(ActionOnlyNavDirections(R.id.unsupportedAccountsFragment))
    }
}
