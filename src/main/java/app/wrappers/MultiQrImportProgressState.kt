package app.wrappers

import kotlinx.collections.immutable.ImmutableList

/**
 * UI state for the multi-QR code import progress.
 * It tracks which QR codes of a batch have been scanned.
 *
 * This state is used to drive the progress bars and the progress message in the QR scanner UI.
 *
 * @property batchPartsScannedStateList A boolean list indicating which parts of the batch have been successfully scanned.
 */
internal class MultiQrImportProgressState(
    val batchPartsScannedStateList: ImmutableList<Boolean>
) {
    /**
     * The total number of parts expected in the batch.
     */
    val totalCount: Int = batchPartsScannedStateList.size

    /**
     * The current number of parts successfully scanned and recognized.
     */
    val scannedCount: Int = batchPartsScannedStateList.count { it }

    /**
     * Equality and hash use only the list. totalCount and scannedCount are both derived from it,
     * so two states with equal lists also agree on every other field.
     */
    override fun hashCode(): Int = batchPartsScannedStateList.hashCode()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is MultiQrImportProgressState -> false
            // The lists are compared element by element, so the states are equal only with the
            // same size and the same flags in the same order.
            batchPartsScannedStateList != other.batchPartsScannedStateList -> false
            else -> true
        }
    }

    override fun toString(): String =
        "MultiQrImportProgressState(batchPartsScannedStateList=$batchPartsScannedStateList)"
}
