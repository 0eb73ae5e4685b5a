package com.dranenix.authenticator.ui.reorder

import L0.k_2
import app.util.MiscUtils
import folderdialogs.CreateFolderDialog
import folderdialogs.DiscardChangesDialog
import folderdialogs.FolderExistsDialog
import folderdialogs.RemoveFolderDialog
import alnomex.AlnoMexUtils

class ReorderContentLambda(private val fragment: ReorderFragment) : Function2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and composer.A() returns true;
        // in that case only composer.e() is called.
        if ((changed and 3) != 2 || !composer.A()) {
            // Exactly one dialog is shown for the current dialog state, and nothing is shown when
            // the state is null.
            val state: FolderDialogState? =
                W2.b_2.b(fragment.viewModel.dialogState, composer).value as FolderDialogState?
            // Marker the composer returns for slots that have nothing remembered yet
            val empty: Any? = k_2.a_2.a
            val companion: X0.h_2.a_2 = X0.h_2.a_2.s
            if (state is FolderDialogState.Loading) {
                // Each branch opens its own group with a distinct key and closes it with x()
                // before leaving, so the J/x calls stay balanced whichever state is active.
                composer.J(-608181287)
                AlnoMexUtils.AccountPairingScreen(null, null, 0L, 0L, 0L, null, null, composer, 0, 127)
                composer.x()
            } else if (state is FolderDialogState.CreateNewFolder) {
                composer.J(-608038160)
                val modifier: X0.h_2 = MiscUtils.mergeDescendantsOf(companion)
                val viewModel: ReorderViewModel = fragment.viewModel
                // The method reference is remembered in a slot and rebuilt only when composer.n
                // reports a different view model or the slot is still empty.
                composer.J(257491214)
                val viewModelChanged: Boolean = composer.n(viewModel)
                var equalsResult: Any? = composer.g()
                if (viewModelChanged || equalsResult === empty) {
                    equalsResult = viewModel::onCreateNewDialogTextChanged
                    composer.y(equalsResult)
                }
                composer.x()
                val viewModel2: ReorderViewModel = fragment.viewModel
                composer.J(257493982)
                val viewModel2Changed: Boolean = composer.n(viewModel2)
                var equalsResult2: Any? = composer.g()
                if (viewModel2Changed || equalsResult2 === empty) {
                    equalsResult2 = viewModel2::createFolder
                    composer.y(equalsResult2)
                }
                composer.x()
                val viewModel3: ReorderViewModel = fragment.viewModel
                composer.J(257496075)
                val viewModel3Changed: Boolean = composer.n(viewModel3)
                var value: Any? = composer.g()
                if (viewModel3Changed || value === empty) {
                    value = viewModel3::dismissCreateFolderDialog
                    composer.y(value)
                }
                composer.x()
                // Text, error flag and enabled flag come from the state on every pass, while the
                // three callbacks are reused from their remembered slots.
                CreateFolderDialog.render(
                    state.text,
                    state.hasError,
                    state.createFolderEnabled,
                    equalsResult as Function1<String, Unit>?,
                    equalsResult2 as Function0<Unit>?,
                    value as Function0<Unit>?,
                    modifier,
                    composer,
                    0,
                    0
                )
                composer.x()
            } else if (state is FolderDialogState.DeleteFolder) {
                composer.J(-607402877)
                // Here no view model is checked before reuse, so the lambda is built only when the
                // slot is empty.
                composer.J(257502143)
                var onConfirm: Any? = composer.g()
                if (onConfirm === empty) {
                    onConfirm = { fragment.viewModel.removeTagWithAccounts(state.tagName) }
                    composer.y(onConfirm)
                }
                composer.x()
                val modifier2: X0.h_2 = MiscUtils.mergeDescendantsOf(companion)
                val viewModel4: ReorderViewModel = fragment.viewModel
                composer.J(257510833)
                val viewModel4Changed: Boolean = composer.n(viewModel4)
                var completedField: Any? = composer.g()
                if (viewModel4Changed || completedField === empty) {
                    completedField = viewModel4::dismissRemoveConfirmationDialog
                    composer.y(completedField)
                }
                composer.x()
                // This render takes the two ints and the composer before the modifier and the two
                // callbacks.
                RemoveFolderDialog.render(
                    6,
                    0,
                    composer,
                    modifier2,
                    onConfirm as Function0<Unit>?,
                    completedField as Function0<Unit>?
                )
                composer.x()
            } else if (state is FolderDialogState.DiscardFolderChanges) {
                composer.J(-606934312)
                val modifier3: X0.h_2 = MiscUtils.mergeDescendantsOf(companion)
                val viewModel5: ReorderViewModel = fragment.viewModel
                composer.J(257521280)
                val viewModel5Changed: Boolean = composer.n(viewModel5)
                var value3: Any? = composer.g()
                if (viewModel5Changed || value3 === empty) {
                    value3 = viewModel5::discardChanges
                    composer.y(value3)
                }
                composer.x()
                val viewModel6: ReorderViewModel = fragment.viewModel
                composer.J(257523437)
                val viewModel6Changed: Boolean = composer.n(viewModel6)
                var value4: Any? = composer.g()
                if (viewModel6Changed || value4 === empty) {
                    value4 = viewModel6::dismissDiscardChangesDialog
                    composer.y(value4)
                }
                composer.x()
                DiscardChangesDialog.render(
                    0,
                    0,
                    composer,
                    modifier3,
                    value3 as Function0<Unit>?,
                    value4 as Function0<Unit>?
                )
                composer.x()
            } else if (state is FolderDialogState.FolderAlreadyExists) {
                composer.J(-606548486)
                val modifier4: X0.h_2 = MiscUtils.mergeDescendantsOf(companion)
                val folderName: String = state.folderName
                val viewModel7: ReorderViewModel = fragment.viewModel
                composer.J(257535635)
                val viewModel7Changed: Boolean = composer.n(viewModel7)
                var value5: Any? = composer.g()
                if (viewModel7Changed || value5 === empty) {
                    value5 = viewModel7::dismissFolderExistsWithNameDialog
                    composer.y(value5)
                }
                composer.x()
                FolderExistsDialog.render(folderName, value5 as Function0<Unit>?, modifier4, composer, 0, 0)
                composer.x()
            } else {
                // A null state opens and closes an empty group; any other unhandled state closes
                // its group and then throws NoWhenBranchMatchedException.
                if (state == null) {
                    composer.J(-606209501)
                    composer.x()
                } else {
                    composer.J(257475398)
                    composer.x()
                    throw NoWhenBranchMatchedException()
                }
            }
        } else {
            composer.e()
        }
    }
}
