/*
 * Single shared composable lambda that draws the second search icon. It uses the common icon
 * description and the secondary icon tint, read from LocalAppColors each time it composes.
 */
package app.home.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R

object PromotionIconLambdas2 {

    val content: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_search_second_24),
                contentDescription = stringResource(id = R.string.description_icon),
                tint = LocalAppColors.current.icons.secondary,
            )
        }
}
