package com.dranenix.authenticator.ui.pairing.manual

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import E0.q3_2
import L0.k_2
import app.ui.buttons.ButtonSize
import button.ButtonsKt
import common.ConfirmAction
import dialog.AccountExistsDialogKt
import dialog.ErrorDialogKt
import dialog.InvalidSecretKeyDialogKt
import dialog.UnknownErrorDialogKt
import divider.DividerKt
import loading.LoadingKt
import app.database.Totp
import s0.l0_2
import screen.WindowSizeKt
import selection.SelectionCallback

/**
 * Composes either a loading overlay or the form (fields, advanced settings, help button), then at
 * most one dialog chosen by dialogState.
 */
class ManualEntryScreenBody(
    val state: ManualEntryState,
    val onRetry: () -> Unit,
    val onErrorAction: () -> Unit,
    val onNameChange: (String) -> Unit,
    val onIssuerChange: (String) -> Unit,
    val onSecretChange: (String) -> Unit,
    val onScanClick: () -> Unit,
    val onPasteClick: () -> Unit,
    val onLabelClick: () -> Unit,
    val onAccountClick: () -> Unit,
    val onRefreshTimeChange: (String) -> Unit,
    val onDigitsChange: (String) -> Unit,
    val onAlgorithmChange: (Totp.HashAlgorithm) -> Unit,
    val onAdvancedClick: () -> Unit,
    val onSaveClick: () -> Unit,
    val onTroubleClick: () -> Unit,
    val onItemSelected: (Int) -> Unit,
    val onSnackbarAction: (ManualEntryForm.EntryData) -> Unit
) : Function3<PaddingValues, k_2, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: k_2, changed: Int) {
        // Mark whether the padding argument changed since the last composition
        val dirty = if ((changed and 6) == 0) changed or (if (composer.I(padding)) 4 else 2) else changed
        if ((dirty and 0x13) == 18 && composer.A()) {
            composer.e()
        } else {
            // Worked values: wide gives 32 dp sides, a 16 dp bottom gap and dividers inset 32 dp.
            // Narrow gives 16 dp sides, a 32 dp bottom gap and full-width dividers.
            val isWide = WindowSizeKt.isWideLayout(composer)
            val horizontalPadding = if (isWide) 32.dp else 16.dp
            val verticalPadding = 16.dp
            val bottomPadding = if (isWide) verticalPadding else 32.dp
            val dividerPadding = if (isWide) 32.dp else 0.dp
            val modifier = X0.g_2.a(
                q3_2.m(B4.h_2.w(Modifier.fillMaxSize(), B4.h_2.r(composer)).padding(padding)),
                l0_2(3)
            )

            // Column node: top arrangement, start alignment
            val measurePolicy = s0.p_2.a(s0.c_2.c, X0.b_2.a_2.m, composer, 0)
            val keyHash = composer.C()
            val localMap = composer.q()
            val materializedModifier = X0.g_2.c(composer, modifier)
            val nodeFactory = v1.g_2.a_2.b_4
            // Without H() there is nothing to build the node with, so the code throws here rather
            // than emitting a partial layout.
            if (composer.H() == null) {
                A9.a_2.z()
                throw NullPointerException()
            }
            composer.z()
            if (composer.p()) {
                composer.i(nodeFactory)
            } else {
                composer.r()
            }
            B4.h_2.s(composer, measurePolicy, v1.g_2.a_2.e)
            B4.h_2.s(composer, localMap, v1.g_2.a_2.d_4)
            val setKeyHash = v1.g_2.a_2.f
            if (composer.p() || composer.g() != keyHash) {
                P.d_2.h(keyHash, composer, keyHash, setKeyHash)
            }
            B4.h_2.s(composer, materializedModifier, v1.g_2.a_2.c_5)

            val screenState = state
            val empty = k_2.a_2.a
            // While isLoading the form is not composed at all; only the overlay is.
            if (screenState.isLoading) {
                composer.J(2095939828)
                LoadingKt.LoadingOverlay(null, null, 0L, 0L, 0L, null, null, composer, 0, 127)
                composer.x()
            } else {
                composer.J(2096106825)
                // Built only when the stored slot equals the empty marker, then reused on later
                // recompositions. It keeps the onItemSelected it was first built with.
                composer.J(-70932232)
                var remembered = composer.g()
                if (remembered == empty) {
                    remembered = SelectionCallback(2, onItemSelected)
                    composer.y(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onSelected = remembered as (Int) -> Unit
                composer.x()
                val fieldsModifier = Modifier.fillMaxWidth().padding(
                    start = horizontalPadding,
                    top = verticalPadding,
                    end = horizontalPadding,
                    bottom = bottomPadding
                )
                val isSaveEnabled = screenState.isSaveEnabled
                ManualEntryFieldsKt.EntryFields(
                    screenState.issuer,
                    screenState.accountName,
                    screenState.secretKey,
                    onNameChange,
                    onIssuerChange,
                    onSecretChange,
                    screenState.selectableFolders,
                    screenState.folder,
                    onSelected,
                    onScanClick,
                    screenState.isSecretVisible,
                    onPasteClick,
                    onLabelClick,
                    onAccountClick,
                    fieldsModifier,
                    screenState.isInEditMode,
                    isSaveEnabled,
                    composer,
                    100663296
                )
                DividerKt.AppDivider(
                    Modifier.fillMaxWidth().padding(horizontal = dividerPadding),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14
                )
                val advancedModifier = Modifier.fillMaxWidth().padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                )
                ManualEntryFieldsKt.AdvancedSettings(
                    screenState.isAdvancedSettingsEnabled,
                    screenState.refreshTime,
                    screenState.digits,
                    screenState.algorithmOptions,
                    screenState.selectedAlgorithm,
                    screenState.isAlgorithmEnabled,
                    onRefreshTimeChange,
                    onDigitsChange,
                    onAlgorithmChange,
                    onAdvancedClick,
                    onSaveClick,
                    advancedModifier,
                    composer,
                    0
                )
                DividerKt.AppDivider(
                    Modifier.fillMaxWidth().padding(horizontal = dividerPadding),
                    0L,
                    0.0f,
                    0.0f,
                    composer,
                    0,
                    14
                )
                // Wide layouts use ExtraLargeWrapContent inset 32 dp. Narrow layouts use Medium
                // with no side inset.
                val buttonSize = if (isWide) ButtonSize.ExtraLargeWrapContent else ButtonSize.Medium
                val buttonPadding = if (isWide) 32.dp else 0.dp
                val buttonModifier = Modifier.padding(horizontal = buttonPadding, vertical = verticalPadding)
                ButtonsKt.AppButton(
                    onTroubleClick,
                    buttonModifier,
                    false,
                    buttonSize,
                    null,
                    null,
                    null,
                    null,
                    null,
                    "having_trouble_action",
                    ManualPairingComposables.havingTroubleText,
                    composer,
                    0,
                    432,
                    2036
                )
                composer.x()
            }
            composer.G()

            // The dialog is composed after the column closes, so it is outside the form layout and
            // still appears while isLoading is true.
            val dialogState = screenState.dialogState
            if (dialogState is ManualEntryDialog.Loading) {
                composer.J(-1873867085)
                // A Loading dialog shows the same overlay as isLoading, but here it is drawn over
                // the form instead of replacing it.
                LoadingKt.LoadingOverlay(null, null, 0L, 0L, 0L, null, null, composer, 0, 127)
                composer.x()
            } else if (dialogState is ManualEntryDialog.AccountAlreadyExists) {
                composer.J(-1873740636)
                val entryData = dialogState.entryData
                // The confirm action is rebuilt when entryData changes or nothing is stored yet,
                // so it always carries the dialog currently shown.
                composer.J(355199856)
                val entryChanged = composer.I(entryData)
                var remembered = composer.g()
                if (entryChanged || remembered == empty) {
                    remembered = ConfirmAction(onSnackbarAction, 1, dialogState)
                    composer.y(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val actionCallback = remembered as () -> Unit
                composer.x()
                val shownEntry = dialogState.entryData
                AccountExistsDialogKt.AccountExistsDialog(
                    shownEntry.name,
                    shownEntry.issuer,
                    actionCallback,
                    onRetry,
                    null,
                    composer,
                    0
                )
                composer.x()
            } else {
                val isGenericError = dialogState is ManualEntryDialog.GenericError
                // Only GenericError gets onErrorAction as well as onRetry; the other error dialogs
                // offer retry alone.
                if (isGenericError) {
                    composer.J(-1873206258)
                    ErrorDialogKt.ErrorDialog(onErrorAction, onRetry, null, composer, 0)
                    composer.x()
                } else if (dialogState is ManualEntryDialog.UnknownError) {
                    composer.J(-1872960986)
                    UnknownErrorDialogKt.UnknownErrorDialog(onRetry, null, composer, 0)
                    composer.x()
                } else if (dialogState is ManualEntryDialog.InvalidSecretKey) {
                    composer.J(-1872775668)
                    InvalidSecretKeyDialogKt.InvalidSecretKeyDialog(onRetry, null, composer, 0)
                    composer.x()
                } else {
                    // Null means no dialog. Any other ManualEntryDialog subtype throws
                    // NoWhenBranchMatchedException, so a new subtype needs its own branch above.
                    if (dialogState != null) {
                        composer.J(355192985)
                        composer.x()
                        throw NoWhenBranchMatchedException()
                    }
                    composer.J(-1872636726)
                    composer.x()
                }
            }
        }
    }
}
