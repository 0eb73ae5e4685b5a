/*
 * Composes the content for a message scope by calling E0.f2_2.b with a modifier tagged through
 * appendSuffix from "backup_in_progress" and "status_progress_indicator", and with a colour that
 * indicatorColor derives from the AppTheme in LocalAppTheme.
 */
package cloudsync.backup

import design.indicatorColor
import app.ui.message.MessageScope
import theme.AppTheme
import theme.LocalAppTheme
import util.appendSuffix

class BackupProgressIndicatorContent : (MessageScope, L0.k_2, Int) -> Unit {
    override fun invoke(scope: MessageScope, composer: L0.k_2, changed: Int) {
        // Nothing changed and the composer may skip: keep the previous output
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.e()
        } else {
            // The cast throws ClassCastException if LocalAppTheme supplies anything other than an
            // AppTheme.
            val theme = composer.B(LocalAppTheme) as AppTheme
            E0.f2_2.b(androidx.compose.ui.platform.b_2.a(
                androidx.compose.foundation.layout.e_2.i(X0.h_2.a_2.s, 0.0f, 32.0f, 0.0f, 0.0f, 13),
                "backup_in_progress".appendSuffix("status_progress_indicator")),
                indicatorColor(theme), 0.0f, 0L, 0, composer, 0, 28)
        }
    }
}
