/*
 * Composes the backup result message from a composer and change flags. MessageScaffold receives a
 * fixed drawable id, a string chosen by success, and a BackupProgressIndicatorContent as its inner
 * content.
 */
package cloudsync.backup

import com.dranenix.authenticator.R
import message.MessageScaffold

class BackupResultContent(val success: Boolean) : (L0.k_2, Int) -> Unit {
    override fun invoke(composer: L0.k_2, changed: Int) {
        if ((changed and 3) == 2 && composer.A()) {
            composer.e()
        } else {
            MessageScaffold(androidx.compose.foundation.layout.e_2.e(X0.h_2.a_2.s, 16.0f), null, null, 2131230939,
                X5.b_2.F(if (success) {
                    R.string.cloudsync_backup_success
                } else {
                    R.string.cloudsync_error
                }, composer),
                T0.b_2.b(1998669067, BackupProgressIndicatorContent(), composer), composer, 196614)
        }
    }
}
