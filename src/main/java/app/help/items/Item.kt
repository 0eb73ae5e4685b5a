package app.help.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One help topic: its analytics name, icon, title, the page it opens and its test tag.
 */
data class Item(
    val trackingName: String,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val urlResId: Int,
    val testTag: String,
)
