package com.dranenix.authenticator.ui.auth_history

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/** A history row's answer as the list shows it: its icon, title and title colour. */
enum class AuthHistoryStatus(@DrawableRes val icon: Int, @StringRes val titleRes: Int, @ColorRes val colorRes: Int) {
    ACCEPTED(R.drawable.round_check_circle_24, R.string.auth_history_accepted, R.color.auth_history_accepted),
    REJECTED(R.drawable.outline_cancel_24, R.string.auth_history_rejected, R.color.auth_history_rejected),
    NO_RESPONSE(R.drawable.round_hourglass_bottom_24, R.string.auth_history_no_response, R.color.auth_history_no_response),
}
