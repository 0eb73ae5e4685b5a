package app.promotion

/** A banner the account list may show; AccountListPromotionWrapper picks the one to show. */
interface Promotion : PromotionHandler {
    suspend fun shouldShow(): Boolean

    fun priority(): Priority

    fun buildUiData(): PromotionUiData

    /** Lower ordinal wins. */
    enum class Priority { HIGH, MEDIUM, LOW }

    data class PromotionUiData(
        val icon: Int,
        val title: Int,
        val description: Int,
        val positiveTitle: Int,
        val neutralTitle: Int?,
        val negativeTitle: Int?,
    )
}
