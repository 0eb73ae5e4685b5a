/*
 * Acts on each ReorderEvent collected from a flow. It hides the soft keyboard, shows a snackbar
 * naming an account moved to the others folder, or finishes the reorder.
 */
package com.dranenix.authenticator.ui.reorder

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.android.material.snackbar.Snackbar
import com.dranenix.authenticator.R

import kotlinx.coroutines.flow.FlowCollector

class ReorderEventCollector(
    private val view: View,
    private val context: ReorderFragment,
) : FlowCollector<ReorderEvent> {
    override suspend fun emit(value: ReorderEvent) {
        when (value) {
            is ReorderEvent.HideKeyboard -> {
                // The safe cast yields null if the service is not an InputMethodManager, and the
                // hide call is then skipped.
                val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(view.rootView.windowToken, 0)
            }
            is ReorderEvent.AccountMovedToOthers -> {
                // The format string takes the account name and the localized others tag as its two
                // arguments.
                val message = context.requireContext().resources.getString(
                    R.string.reorder_snackbar_move_message,
                    value.accountName,
                    context.getString(R.string.reorder_others_tag),
                )
                // Anchoring to the compose view makes the snackbar appear above that view rather
                // than at the bottom of the root.
                Snackbar.make(context.binding.root, message, Snackbar.LENGTH_SHORT)
                    .setAnchorView(context.binding.composeView)
                    .show()
            }
            is ReorderEvent.OnReorderCompleted -> {
                // The home view model is told about the result before this screen's view model is
                // marked completed.
                context.homeViewModel.onReorderResult()
                context.viewModel.setCompleted(true)
            }
        }
    }
}
