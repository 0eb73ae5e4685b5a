/*
 * Turns a ResultType into the icon, title and text color of a result screen and passes them to
 * ActionableScreen with the "result" test tag prefix. Three parallel when expressions each pick
 * one part. DONE, ADDED and ACCOUNTS_IMPORTED share the check icon and the success color, while
 * REJECTED and EXPIRED use the critical color. A new ResultType value needs a branch in all three
 * expressions.
 */
package com.dranenix.authenticator.ui.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import app.ui.actionable.ActionableScreen
import app.ui.actionable.IconSpec
import com.dranenix.authenticator.R

@Composable
fun ResultContent(type: ResultType, modifier: Modifier) {
    // Among these branches, only EXPIRED passes true as the second IconSpec argument.
    val iconSpec = when (type) {
        ResultType.DONE -> IconSpec(R.drawable.round_check_circle_24, false)
        ResultType.ADDED -> IconSpec(R.drawable.round_check_circle_24, false)
        ResultType.ACCOUNTS_IMPORTED -> IconSpec(R.drawable.round_check_circle_24, false)
        ResultType.REJECTED -> IconSpec(R.drawable.outline_cancel_24, false)
        ResultType.EXPIRED -> IconSpec(R.drawable.round_hourglass_bottom_24, true)
    }
    val textResId = when (type) {
        ResultType.DONE -> R.string.title_success
        ResultType.ADDED -> R.string.title_account_added
        ResultType.ACCOUNTS_IMPORTED -> R.string.title_accounts_imported
        ResultType.REJECTED -> R.string.title_rejected
        ResultType.EXPIRED -> R.string.title_expired
    }
    // stringResource resolves the title against the current configuration, so the label follows
    // locale changes.
    val label = stringResource(textResId)

    // Colors come from the LocalAppColors composition local, so they follow whichever app colors
    // are provided above this composable.
    val color = when (type) {
        ResultType.DONE -> LocalAppColors.current.text.success
        ResultType.ADDED -> LocalAppColors.current.text.success
        ResultType.ACCOUNTS_IMPORTED -> LocalAppColors.current.text.success
        ResultType.REJECTED -> LocalAppColors.current.text.critical
        ResultType.EXPIRED -> LocalAppColors.current.text.critical
    }

    ActionableScreen(iconSpec, label, color, modifier, testTagPrefix = "result")
}
