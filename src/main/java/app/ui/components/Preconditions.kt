package app.ui.components

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object Preconditions {
    /**
     * Local date and time to the millisecond, as in log lines and backup creation dates.
     */
    @JvmStatic
    fun formatDate(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(date)

    /** Throws IllegalStateException with [message] unless [expression] holds. */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) = check(expression) { message }
}
