package app.database2

import android.database.sqlite.SQLiteOpenHelper

class DatabaseHelperProvider(private val config: FrameworkSqliteOpenHelper) : () -> SQLiteOpenHelper {

    /**
     * Creates the open helper for [config] and applies its write-ahead logging setting.
     *
     * @return The helper
     */
    override fun invoke(): SQLiteOpenHelper {
        // A new holder per call, so each helper gets its own, starting with no value.
        val holder = FrameworkSqliteOpenHelper.Holder()
        holder.value = null
        return FrameworkSqliteOpenHelper.OpenHelper(
            config.context,
            config.name,
            holder,
            config.callback
        ).apply {
            setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
        }
    }
}
