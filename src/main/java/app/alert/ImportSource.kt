/*
 * Records where a failed account import came from, either a camera scan or a file import, and
 * supplies the string resource ids for the error title and message. Parcelize generates the
 * Parcelable code, so a value can be put in a Bundle.
 */
package app.alert

import com.dranenix.authenticator.R
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ImportSource : Parcelable {

    val titleRes: Int

    val subtitleRes: Int

    @Parcelize
    data class FromCamera(
        val isClsAccount: Boolean
    ) : ImportSource {
        override val titleRes: Int
            get() = R.string.qr_code_add_account_failed_title

        override val subtitleRes: Int
            get() = if (isClsAccount) {
                R.string.qr_code_add_account_failed_cls_message
            } else {
                R.string.qr_code_add_account_failed_message
            }
    }

    @Parcelize
    data class FromFileImport(
        val isClsAccount: Boolean
    ) : ImportSource {
        override val titleRes: Int
            get() = R.string.image_add_account_failed_title

        /**
         * Both sources choose the same message id from isClsAccount; only the title id differs
         * between them.
         */
        override val subtitleRes: Int
            get() = if (isClsAccount) {
                R.string.qr_code_add_account_failed_cls_message
            } else {
                R.string.qr_code_add_account_failed_message
            }
    }
}
