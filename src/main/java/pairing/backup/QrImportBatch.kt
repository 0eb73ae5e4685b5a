/*
 * Collects the scanned parts of a multi-part QR backup. It returns them, ordered by position, only
 * once the number collected equals the item count the parts report.
 */
package pairing.backup

class QrImportBatch {

    /**
     * Because this is a set, a wrapper equal to one already held is not counted twice.
     */
    val pendingItems = mutableSetOf<ImportDataWrapper>()

    data class ImportDataWrapper(
        val url: String,
        val data: BackupAccount,
    )

    fun getBatchResult(): BatchResult {
        val batchItems = pendingItems

        // nothing in batch or we are missing a part
        if (batchItems.isEmpty() || batchItems.count() != expectedCount) {
            return BatchResult.MissingPartsFromBatch
        } else {
            val orderedBatch: List<BackupAccount> = batchItems.map { it.data }.sortedBy { it.getPosition() }
            return BatchResult.Success(orderedBatch)
        }
    }

    /**
     * This value is read from whichever held part comes first, and an empty batch yields 0.
     */
    val expectedCount: Int
        get() = pendingItems.firstOrNull()?.data?.getItemCount() ?: 0

    sealed interface BatchResult {
        data object MissingPartsFromBatch : BatchResult
        data class Success(val batch: List<BackupAccount>) : BatchResult
    }
}
