package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption
import app.ui2.Navigator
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

    private var sourceName : String = ""

    private val unsupportedAccounts = MutableStateFlow<List<UnsupportedAccountToImportEntry>>(emptyList())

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

    val state: StateFlow<SelectAccountsToImportState> = combine(
        selectableAccountUiItems,
        unsupportedAccounts,
        importOption
    ) { selectableAccountUiItems, unsupportedAccounts, importOption ->
        SelectAccountsToImportState(
            authenticatorImportOption = importOption,
            numberOfUnsupportedAccounts = unsupportedAccounts.size,
            selectableAccounts = selectableAccountUiItems.toPersistentList()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), SelectAccountsToImportState())

    /**
     * With an unlimited buffer, sends never suspend, and events sent while nobody collects are
     * kept. receiveAsFlow hands each event to only one collector.
     */
    private val _events = Channel<SelectAccountsToImportEvent>(Channel.UNLIMITED)
    val events = _events.receiveAsFlow()

    init {
        // Without args there is nothing to show, so the screen is left straight away.
        argsHolder.args?.let { args ->
            sourceName = args.requestKey
            unsupportedAccounts.value = args.unsupportedAccounts
            selectableAccounts.value = args.selectableAccounts
            importOption.value = args.importOption
        } ?: run {
            navigateBackWithResult()
        }
    }

    private fun navigateBackWithResult() {
        navigator.navigateBack(R.id.importAccountsFragment, true)
    }
}
