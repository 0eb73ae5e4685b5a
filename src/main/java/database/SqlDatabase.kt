package database

import android.content.ContentValues
import android.database.Cursor
import java.io.Closeable

/**
 * A minimal wrapper around a SQLite database.
 */
interface SqlDatabase : Closeable {
    /**
     * Reports whether this database can still be used. Because the interface extends Closeable,
     * Kotlin's use { } calls close() when its block exits, even on an exception, after which this
     * should return false. Callers holding a reference past that point can check this before
     * compiling statements, running queries or beginning a transaction.
     */
    fun isOpen(): Boolean

    /**
     * Prepares the given SQL string for execution.
     * @param sql The SQL string to compile.
     * @return A reusable SqlStatement.
     */
    fun compileStatement(sql: String): SqlStatement

    /**
     * Executes a single INSERT/UPDATE/DELETE or other non-query statement.
     * @param sql The SQL statement to execute.
     */
    fun execSQL(sql: String)

    /**
     * Queries the database for the given SQL query.
     *
     * @param sql The SQL query to execute.
     * @return A [Cursor] object which iterates over the results.
     */
    fun query(sql: String): Cursor

    /**
     * Queries the database for the given [SqlQuery].
     *
     * @param query The [SqlQuery] to execute.
     * @return A [Cursor] object which iterates over the results.
     */
    fun query(query: SqlQuery): Cursor

    /**
     * Inserts a row into the given table.
     *
     * @param table The table to insert the row into.
     * @param conflictAlgorithm The conflict algorithm to use when inserting the row.
     * @param values A map of column name to value for the row to insert.
     * @return the row ID of the newly inserted row.
     */
    fun insert(table: String, conflictAlgorithm: Int, values: ContentValues): Long

    /**
     * Begins a transaction.
     */
    fun beginTransaction()

    /**
     * Ends a transaction.
     */
    fun endTransaction()

    /**
     * Marks the current transaction as successful.
     */
    fun setTransactionSuccessful()

    /**
     * Returns true if a transaction is in progress.
     */
    fun inTransaction(): Boolean

    /**
     * Begins a non-exclusive transaction.
     */
    fun beginTransactionNonExclusive()

    /**
     * Returns true if the database is in WAL mode.
     */
    fun isWriteAheadLoggingEnabled(): Boolean
}
