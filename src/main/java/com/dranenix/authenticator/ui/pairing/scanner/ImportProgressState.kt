package com.dranenix.authenticator.ui.pairing.scanner

sealed interface ImportProgressState {
    data object NotInProgress : ImportProgressState
    data class InProgress(val batchPartsScannedStateList: List<Boolean>) : ImportProgressState {
        init {
            // Construction throws IllegalStateException unless at least one part is scanned. An
            // empty or all-false list can never be InProgress.
            check(batchPartsScannedStateList.any { it }) {
                "scannedBatchParts list is empty or the list not contains any scanned state." +
                        "This means that import scan is not in progress. " +
                        "Use the NotInProgress state instead."
            }
        }

        /**
         * Counts all parts, scanned or not. For example, [true, false, false] gives 3.
         */
        val batchCount: Int = batchPartsScannedStateList.size
    }

    data class AllScanned(val allCount: Int) : ImportProgressState
}
