/*
 * Forwards each screen result that arrives from a flow to the fragment. It maps the result to a
 * SelectAccountsAction and sends it under the result's request key. It then asks the fragment's
 * view model to navigate back.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts

import kotlinx.coroutines.flow.FlowCollector

public class ResultCollector(private val fragment: SelectAccountsToImportFragment) :
    FlowCollector<SelectAccountsResult> {
    override suspend fun emit(result: SelectAccountsResult) {
        // The when covers every subtype of the sealed SelectAccountsResult, so a new subtype needs
        // its own branch here. Every branch sends its result first and navigates back second.
        when (result) {
            is SelectAccountsResult.NavigateBackWithAllSelectedResult -> {
                fragment.sendResult(
                    result.requestKey,
                    SelectAccountsAction.ImportAll
                )
                fragment.viewModel.navigateBackWithResult()
            }

            is SelectAccountsResult.NavigateBackWithCancelResult -> {
                fragment.sendResult(
                    result.requestKey,
                    SelectAccountsAction.UserCanceled
                )
                fragment.viewModel.navigateBackWithResult()
            }

            is SelectAccountsResult.NavigateBackWithContainsNotSelectedAccountsResult -> {
                fragment.sendResult(
                    result.requestKey,
                    SelectAccountsAction.ContainsNotSelectedAccounts(
                        result.notSelectedAccountIds
                    )
                )
                fragment.viewModel.navigateBackWithResult()
            }
        }

    }
}
