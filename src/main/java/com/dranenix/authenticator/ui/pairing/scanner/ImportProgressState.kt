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

        /** The same list and count under the names the scanner's readers give them. */
        val parts get() = batchPartsScannedStateList
        val items get() = batchPartsScannedStateList
        val progress get() = batchCount
    }

    data class AllScanned(val allCount: Int) : ImportProgressState {
        /** The count under the name the progress banner reads. */
        val count get() = allCount
    }
}
