/*
 * Holds three icon composables for menu slots, each pairing its own drawable with a tint read from
 * the theme's icon colors at composition time.
 */
package app.reorder.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors

internal object MenuPreviews {
    /**
     * The item and footer icons share the secondary tint, and only the divider icon uses tertiary,
     * so changing one tint role alters which icons still match.
     */
    val menuItemPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_all_accounts),
            contentDescription = stringResource(id = R.string.action_save),
            tint = LocalAppColors.current.icon.secondary
        )
    }
    val menuDividerPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_recent_accounts),
            contentDescription = stringResource(id = R.string.action_save),
            tint = LocalAppColors.current.icon.tertiary
        )
    }
    val menuFooterPreview = @Composable {
        Icon(
            painter = painterResource(id = R.drawable.ic_manage_storage),
            contentDescription = stringResource(id = R.string.action_save),
            tint = LocalAppColors.current.icon.secondary
        )
    }
}
