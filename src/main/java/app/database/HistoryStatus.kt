package app.database

/** Stored by name; AuthHistoryDaoImpl.statusToString follows this declaration order. */
enum class HistoryStatus {
    ACCEPTED,
    REJECTED,
    NO_RESPONSE,
}
