package database

/**
 * A pre-compiled SQL statement that can be executed multiple times.
 */
interface SqlStatement : SqlBinder {
    /**
     * Executes this statement as an INSERT.
     *
     * @return the ID of the last inserted row.
     */
    fun executeInsert(): Long

    /**
     * Executes this statement as an UPDATE or DELETE.
     *
     * @return the number of rows affected.
     */
    fun executeUpdateDelete(): Int
}
