/*
 * Shows a banner of per-part progress while a multi-part QR import runs. It keeps the last
 * InProgress or AllScanned state, so when target turns NotInProgress the banner still shows that
 * progress instead of vanishing mid-animation.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import importprogress.AlertBanner
import importprogress.QrPartsProgress
import kotlinx.collections.immutable.toImmutableList

internal class MultiQrImportProgressContent(private val target: ImportProgressState) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Remembered so the same predicate instance is reused on every recomposition.
        val shouldShow: (ImportProgressState) -> Boolean = remember {
            { value -> value is ImportProgressState.InProgress || value is ImportProgressState.AllScanned }
        }
        // Holds the last state that passed the check, so it is still shown while the banner animates out
        var visibleProgressState: ImportProgressState? by remember { mutableStateOf<ImportProgressState?>(null) }

        // Writes state during composition; only showable states overwrite it, so NotInProgress
        // never clears the last value.
        if (shouldShow(target)) visibleProgressState = target

        // Until a showable state has been seen, nothing is drawn.
        val stateSnapshot = visibleProgressState ?: return
        // Keyed on the snapshot, so the parts list is rebuilt only when the stored state changes.
        val immutableProgress = remember(stateSnapshot) {
            val parts = when (stateSnapshot) {
                // Never reached, since only InProgress or AllScanned are stored, but the when must
                // stay exhaustive.
                ImportProgressState.NotInProgress -> emptyList()
                is ImportProgressState.InProgress -> stateSnapshot.parts
                is ImportProgressState.AllScanned -> List(stateSnapshot.count) { true }
            }
            // AllScanned with count 3 becomes three true entries, shown as every part done.
            QrPartsProgress(parts.toImmutableList())
        }

        AlertBanner(
            immutableProgress,
            Modifier.padding(horizontal = 16.dp, vertical = 24.dp).animateContentSize(),
            "multi_qr_import_progress",
        )
    }
}
