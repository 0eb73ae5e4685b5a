package wear.sync

/** Hands a generated code on for display; the code is shown as generated. */
class Logger {
    fun format(code: String): String = code
}
