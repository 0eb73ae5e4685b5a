package database

/**
 * A query that can be executed on a SQL database.
 */
interface SqlQuery {
    /**
     * Returns the SQL string associated with this query.
     */
    fun sqlText(): String

    /**
     * Binds arguments to the query.
     *
     * @param binder A binder for setting the arguments.
     */
    fun bindTo(binder: SqlBinder)
}
