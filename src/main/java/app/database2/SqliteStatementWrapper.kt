/*
 * Adapts an Android SQLiteStatement to SqlStatement, forwarding insert and update/delete execution
 * directly; the base wrapper receives the same statement.
 */
package app.database2

import android.database.sqlite.SQLiteStatement
import database.SqlStatement

internal class SqliteStatementWrapper(private val statement: SQLiteStatement) :
    SqliteProgramWrapper(statement), SqlStatement {
    override fun executeInsert(): Long {
        return statement.executeInsert()
    }

    override fun executeUpdateDelete(): Int {
        return statement.executeUpdateDelete()
    }
}
