/*
 * Hosts the folder and account reorder screen: a RecyclerView with drag handling, a Compose
 * toolbar and a separate Compose layer for dialogs, all driven by ReorderViewModel. The adapter's
 * callbacks call view-model methods directly. While the view is started, the view model's uiState
 * is diffed into the adapter and its events go to ReorderEventCollector. The system back press is
 * also routed to the view model, which decides how the screen is left.
 */
package com.dranenix.authenticator.ui.reorder

import com.dranenix.authenticator.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.reorder.ReorderAdapter
import app.reorder.ReorderDiffCallback
import app.theme.AppTheme
import com.dranenix.authenticator.databinding.FragmentReorderBinding
import com.dranenix.authenticator.ui.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Folders and the accounts in them: create, rename, move, delete folders, move accounts between
 * them by dragging, mark favourites, sort. Nothing is saved until Done.
 */
@AndroidEntryPoint
class ReorderFragment : ReorderFragmentBase() {

    /**
     * showCreateGroupOnEnter decides both whether the create-folder dialog opens on entry and how
     * navigateBack leaves.
     */
    private val args by navArgs<ReorderFragmentArgs>()

    // Shared with the sort dialog through the back stack entry of the reorder graph.
    val viewModel: ReorderViewModel by hiltNavGraphViewModels(R.id.reorder_nav_graph)

    /**
     * Scoped to the nav_graph back stack entry, so this instance outlives the reorder screen.
     */
    val homeViewModel: HomeViewModel by hiltNavGraphViewModels(R.id.nav_graph)

    lateinit var binding: FragmentReorderBinding

    lateinit var reorderAdapter: ReorderAdapter

    /**
     * Runs before the view exists, so the dialog request reaches the view model before any state
     * is collected.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after recreation the request is not repeated, so the dialog is
        // not opened a second time.
        if (savedInstanceState == null && args.showCreateGroupOnEnter) {
            viewModel.showCreateFolderDialog(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReorderBinding.inflate(inflater, container, false)
        // A new adapter is built with each view. Move up passes false and move down passes true to
        // moveFolder.
        reorderAdapter = ReorderAdapter(
            onFavoriteClick = viewModel::toggleFavorite,
            onMoveUpClick = { viewModel.moveFolder(it, false) },
            onMoveDownClick = { viewModel.moveFolder(it, true) },
            onEditClick = viewModel::editFolderName,
            onRemoveClick = viewModel::showDeleteFolderDialog,
            onDoneClick = FolderNameConfirmAction(this),
            moveItemAction = MoveItemAction(this),
            reorderSupplier = viewModel::onDragStarted,
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = reorderAdapter
        // Attaching the adapter's touch helper enables dragging; the start of a drag reaches the
        // view model through reorderSupplier.
        reorderAdapter.touchHelper.attachToRecyclerView(binding.recyclerView)
        // The toolbar compose view holds two pieces of content under one theme.
        binding.toolbarView.setContent {
            AppTheme {
                ReorderScreenContent(this).Content()
                ReorderContentLambda(this).Content()
            }
        }
        // Dialogs live in their own compose view, apart from the toolbar.
        binding.composeView.setContent { AppTheme { ReorderDialogsContent(this).Content() } }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.navigateBack(args.showCreateGroupOnEnter)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collections start each time the view reaches STARTED and are cancelled when it
            // stops.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Events are collected in a child coroutine because collect never returns;
                // otherwise the uiState collection below would never start.
                launch { viewModel.events.collect(ReorderEventCollector(view, this@ReorderFragment)) }
                // calculateDiff runs synchronously against the adapter's current list, so it must
                // run before that list is cleared.
                viewModel.uiState.collect { state ->
                    val diff = DiffUtil.calculateDiff(ReorderDiffCallback(reorderAdapter.items, state.items))
                    // The list is replaced in place and the updates are dispatched after, so the
                    // adapter already reads the new items when notified.
                    reorderAdapter.items.clear()
                    reorderAdapter.items.addAll(state.items)
                    diff.dispatchUpdatesTo(reorderAdapter)
                }
            }
        }
    }
}
