package com.dranenix.authenticator.ui.sort

import androidx.annotation.Keep

@Keep
enum class SortOption(val id: Int, val res: Int, val testTag: String) {
  A_Z(1, 2131952336, "sort_option_a_z"),
  Z_A(2, 2131952340, "sort_option_z_a"),
  Newest(3, 2131952338, "sort_option_newest"),
  Oldest(4, 2131952339, "sort_option_oldest"),
  Custom(0, 2131952337, "sort_option_custom")
}
