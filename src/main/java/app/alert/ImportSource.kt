package app.alert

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
            get() = 2131952190

        /**
         * The subtitle depends only on isClsAccount. Both sources share the same two subtitle
         * strings and differ only in title.
         */
        override val subtitleRes: Int
            get() = if (isClsAccount) {
                2131952189
            } else {
                2131952182
            }
    }

    @Parcelize
    data class FromFileImport(
        val isClsAccount: Boolean
    ) : ImportSource {
        override val titleRes: Int
            get() = 2131951652

        override val subtitleRes: Int
            get() = if (isClsAccount) {
                2131952189
            } else {
                2131952182
            }
    }
}
