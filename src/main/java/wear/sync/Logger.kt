package wear.sync

import app.prefs2.KeyValueStore
import com.dranenix.authenticator.shared.data.totp.formatter.CodeGroupingStrategy

/**
 * Hands a generated code on for display, its digits split into groups as the codes section's
 * "Code grouping" ("selectedCodeDigitGroup") says: the default halves it ("123 456", "1234 5678"),
 * the others take groups of 2, 3 or 4 from the start ("1234 56") or none. Copying drops the spaces
 * again. A code that is not all digits ("invalid") is shown as it is.
 */
class Logger(private val preferences: KeyValueStore) {
    fun format(code: String): String {
        if (code.isEmpty() || !code.all { it.isDigit() }) return code
        val grouping = preferences.get("selectedCodeDigitGroup")
        val size = when (CodeGroupingStrategy.entries.find { it.name == grouping }) {
            CodeGroupingStrategy.NO_GROUPING -> return code
            CodeGroupingStrategy.GROUPS_OF_2 -> 2
            CodeGroupingStrategy.GROUPS_OF_3 -> 3
            CodeGroupingStrategy.GROUPS_OF_4 -> 4
            CodeGroupingStrategy.DEFAULT, null -> (code.length + 1) / 2
        }
        return code.chunked(size).joinToString(" ")
    }
}
