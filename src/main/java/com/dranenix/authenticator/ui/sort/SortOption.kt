/*
 * Sort choices for the dialog, each with a numeric id, a label string resource and a test tag.
 */
package com.dranenix.authenticator.ui.sort

import com.dranenix.authenticator.R
import androidx.annotation.Keep

@Keep
enum class SortOption(val id: Int, val res: Int, val testTag: String) {
  A_Z(1, R.string.sort_option_a_z, "sort_option_a_z"),
  Z_A(2, R.string.sort_option_z_a, "sort_option_z_a"),
  Newest(3, R.string.sort_option_newest, "sort_option_newest"),
  Oldest(4, R.string.sort_option_oldest, "sort_option_oldest"),
  /**
   * Custom has id 0 but is listed last, because display order follows declaration order, not id.
   */
  Custom(0, R.string.sort_option_custom, "sort_option_custom")
}
