/*
 * Packs three unrelated zero-argument callbacks into one function object selected by kind, with
 * target cast to whatever the chosen branch needs. Kind 0 picks a ripple alpha from a RippleNode's
 * theme and content color. Kind 1 runs a stored function and returns true. Any other kind compiles
 * a shared statement's SQL on the writable database.
 */
package app.ui.components

import androidx.compose.material.LocalContentColor
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.node.currentValueOf
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.dranenix.authenticator.database.authenticator.AuthenticatorDatabase_Impl

internal class DatabaseCallLambda(
    private val kind: Int,
    private val target: Any,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val node = target as RippleNode
                node.currentValueOf(LocalRippleConfiguration)
                val contentColor = node.currentValueOf(LocalContentColor)
                if (node.currentValueOf(LocalColors).isLight) {
                    // Content luminance above 0.5 counts as light, e.g. white content (1.0) gets
                    // the high-contrast alpha and dark content the low-contrast one; dark themes
                    // always use one alpha.
                    if (contentColor.luminance() > 0.5) {
                        LightThemeHighContrastRippleAlpha
                    } else {
                        LightThemeLowContrastRippleAlpha
                    }
                } else {
                    DarkThemeRippleAlpha
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                // The callback's own result is discarded; callers only ever receive true.
                true
            }
            else -> {
                val statement = target as SharedSQLiteStatement
                val sql = statement.createQuery()
                val database: RoomDatabase = statement.database as AuthenticatorDatabase_Impl
                // Both checks run before compiling, so the statement is not prepared on the main
                // thread or from a coroutine outside its inherited transaction.
                database.assertNotMainThread()
                // A thread that inherited a suspending transaction must not use the database outside of it
                if (!database.openHelper.writableDatabase.inTransaction() &&
                    database.suspendingTransactionId.get() != null
                ) {
                    throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
                }
                database.openHelper.writableDatabase.compileStatement(sql)
            }
        }
    }
}
