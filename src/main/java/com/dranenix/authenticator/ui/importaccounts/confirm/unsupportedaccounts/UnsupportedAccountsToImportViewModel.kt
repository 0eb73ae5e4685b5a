/*
 * Builds the unsupported account list from the shared import args and exposes it as a StateFlow.
 * On creation it reads the args holder once. With no args it navigates back from this screen;
 * otherwise it seeds a MutableStateFlow, which the map pipeline turns into UI items and then into
 * state. Upstream work runs only while someone collects, and stays alive for five seconds after
 * the last collector leaves.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.unsupportedaccounts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.UnsupportedAccountToImportEntry
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.ui2.Navigator
import kotlinx.collections.immutable.toPersistentList

@HiltViewModel
internal class UnsupportedAccountsToImportViewModel @Inject constructor(
    argsHolder: SelectAccountsToImportArgsHolder,
    private val navigator: Navigator
) : ViewModel() {
    private val unsupportedAccounts = MutableStateFlow(emptyList<UnsupportedAccountToImportEntry>())

    /**
     * Each id is the entry's position in the original list, so skipped entries leave gaps: entries
     * [blank/blank, A/x] give one item with id 1.
     */
    private val accountsFlow: Flow<List<UnsupportedAccountUiItem>> = (
        unsupportedAccounts.map { accounts ->
            accounts
                .mapIndexedNotNull { index, entry ->
                    // Entries without both issuer and name are skipped.
                    if (entry.issuer.isBlank() && entry.accountName.isBlank()) {
                        null
                    } else {
                        // A blank issuer moves the account name into the issuer slot and clears
                        // the name, so ("", "bob") shows issuer "bob" with an empty name.
                        UnsupportedAccountUiItem(
                            issuer = entry.issuer.ifBlank { entry.accountName },
                            accountName = if (entry.issuer.isBlank()) "" else entry.accountName,
                            id = index
                        )
                    }
                }
        }
    )

    /**
     * Collectors see an empty default state until the first mapped value arrives.
     */
    val uiState: StateFlow<UnsupportedAccountsToImportState> = accountsFlow
        .map { accounts ->
            UnsupportedAccountsToImportState(accounts = accounts.toPersistentList())
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5_000),
            initialValue = UnsupportedAccountsToImportState()
        )

    init {
        when (val args = argsHolder.args) {
            // With no args there is nothing to show, so it navigates back using this screen's
            // destination id with inclusive set.
            null -> navigator.navigateBack(R.id.unsupportedAccountsFragment, inclusive = true)
            else -> unsupportedAccounts.value = args.unsupportedAccounts
        }
    }

    /**
     * Plain back navigation, wired to the content's back action.
     */
    fun navigateBack() = navigator.navigateBack()
}
