package app.prefs

import androidx.annotation.StringRes
import com.dranenix.authenticator.R

/** Setting "showNextCodePlacement": where the next code shows on a home row. */
enum class NextCodePlacementOption(@param:StringRes val labelId: Int) {
    IN_PLACE_OF_ACCOUNT_NAME(R.string.next_code_placement_in_place_of_account_name),
    ABOVE_ACCOUNT_NAME(R.string.next_code_placement_above_account_name),
}
