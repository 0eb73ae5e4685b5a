/*
 * Ends the add-account flow with a view model scoped to this fragment, which supplies the parsed
 * result arguments and the services used on exit. navigateBack reads the result code and, for one
 * code, asks for an in-app review, runs a checkup and sets a boolean setting to false. Whatever
 * the code, it then navigates to the done destination.
 */
package com.dranenix.authenticator.ui.result

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.ActionOnlyNavDirections
import reviews.ReviewManager
import com.dranenix.authenticator.R

class AddAccountResultFragment : AddAccountResultHiltFragment() {

    val viewModel2: ViewModelLazy<AddAccountResultViewModel>

    init {
        // The owner is this fragment, so the view model lives in the fragment's own store and is
        // created on the first read of viewModel2.value; the NONE lazy mode expects that read to
        // happen on one thread.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModel2 = ViewModelLazy(
            AddAccountResultViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        )
    }

    override fun navigateBack() {
        val value: AddAccountResultFragmentArgs
        val viewModel: AddAccountResultViewModel = this.viewModel2.value
        // Reading uiState.value parses the saved arguments on first use; the cast holds because
        // the view model only ever puts AddAccountResultFragmentArgs in uiState.
        value = viewModel.uiState.value as AddAccountResultFragmentArgs
        if (value.resultCode == 1120) {
            viewModel.reviewManager.requestReview(ReviewManager.Mode.DIALOG)
            viewModel.mitaLinRunner.runCheckup()
            viewModel.settings.set(false)
        }
        viewModel.navigator.navigateTo(ActionOnlyNavDirections(R.id.action__to_done))
    }
}
