package app.database

/** Room entity of table `AuthHistory`: one answered (or unanswered) push login request. */
data class AuthHistory(
    @JvmField val type: HistoryType,
    @JvmField val status: HistoryStatus,
    @JvmField val timestamp: Long,
    @JvmField val localId: Int,
    @JvmField val clsId: String?,
    @JvmField val ip: String?,
    @JvmField val device: String?,
    @JvmField val location: String?,
)
