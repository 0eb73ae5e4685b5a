package app.database

/** Stored by name; AuthHistoryDaoImpl.typeToString follows this declaration order. */
enum class HistoryType {
    LOCAL,
    REMOTE,
}
