/*
 * Defines four reusable composable slot lambdas: a retry text label and three icons drawn from
 * search, sort and more drawables. The icons share one content description string and the tertiary
 * icon tint. LocalAppColors is read at composition time, so the tint follows the current theme.
 */
package app.home.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R

object PromotionIconLambdas {

    /**
     * This slot renders the retry string as text, not an icon.
     */
    val firstIconContent: @Composable () -> Unit =
        @Composable {
            Text(
                text = stringResource(R.string.all_retry),
            )
        }

    /**
     * All three icons use the same contentDescription, so accessibility services announce them
     * identically.
     */
    val secondIconContent: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_16_search24),
                contentDescription = stringResource(id = R.string.description_icon),
                tint = LocalAppColors.current.icons.tertiary,
            )
        }

    val thirdIconContent: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_sort_24),
                contentDescription = stringResource(id = R.string.description_icon),
                tint = LocalAppColors.current.icons.tertiary,
            )
        }
    val fourthIconContent: @Composable () -> Unit =
        @Composable {
            Icon(
                painter = painterResource(id = R.drawable.ic_more_24),
                contentDescription = stringResource(id = R.string.description_icon),
                tint = LocalAppColors.current.icons.tertiary,
            )
        }
}
