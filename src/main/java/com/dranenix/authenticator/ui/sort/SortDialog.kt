/*
 * Hosts the sort picker in a Hilt-injected dialog. On creation it seeds the view model's selection
 * from the navigation argument. It then renders SortSheet from the view model's state and forwards
 * taps to the view model. Once the view exists, a SortEventCollector acts on the view model's
 * events and reaches back into this dialog for both view models.
 */
package com.dranenix.authenticator.ui.sort

import com.dranenix.authenticator.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.dranenix.authenticator.ui.reorder.ReorderViewModel
import app.compose.ComposeViewFactory
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SortDialog : SortDialogBase() {

    private val navArgs: SortDialogArgs by navArgs()

    /**
     * Scoped to this dialog alone, unlike the reorder view model below.
     */
    internal val viewModel: SortViewModel by viewModels()

    // Shared with the reorder screen through the back stack entry of its navigation graph
    internal val reorderViewModel: ReorderViewModel by hiltNavGraphViewModels(R.id.reorder_nav_graph)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Seeding here makes the option passed in through navigation show as selected when the
        // sheet first draws.
        viewModel.selectedOption.value = navArgs.initialValue
    }

    override fun getTheme(): Int {
        return R.style.AccountBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeViewFactory.createComposeView(this) { SortDialogContent() }


    @Composable
    private fun SortDialogContent() {
        val uiState by viewModel.state.collectAsState()
        // The nested scroll interop connection lets the Compose list's scrolling cooperate with
        // the View-based dialog that hosts it.
        SortSheet(
            uiState = uiState,
            modifier = Modifier
                .fillMaxWidth()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            onSortClick = viewModel::onSortClick,
            onDismiss = ::dismiss
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection stops when the view is destroyed. Because the channel buffers, events sent in
        // the meantime wait for the next collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect(SortEventCollector(context = this@SortDialog))
        }
    }
}
