/*
 * Shows an import source as a horizontal row of three vertically centred pictures: the option's
 * own icon, a tinted account icon and the LASTPASS option's icon. In landscape, all the sizes and
 * the gap between pictures grow, so the row scales with orientation.
 */
package app.importaccounts.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.isLandscapeMode
import app.ui.theme.LocalAppColors
import com.dranenix.authenticator.R
import com.dranenix.authenticator.importaccounts.AuthenticatorImportOption

@Composable
fun ImportOptionRow(
    option: AuthenticatorImportOption,
    modifier: Modifier = Modifier,
) {
    // Landscape uses 80, 32 and 24 dp for the outer icons, the middle icon and the spacing.
    // Otherwise the row uses 64, 24 and 16 dp.
    val isLandscape = isLandscapeMode()
    val iconSize = if (isLandscape) 80 else 64
    val accountIconSize = if (isLandscape) 32 else 24
    val spacing = if (isLandscape) 24 else 16
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(option.icon),
            contentDescription = stringResource(R.string.accessibility_image),
            modifier = Modifier.size(iconSize.dp)
        )

        // Unlike the two Images, this Icon is tinted with the theme's icon tint colour.
        Icon(
            painter = painterResource(id = R.drawable.ic_account_icon_black),
            contentDescription = stringResource(id = R.string.accessibility_image),
            modifier = Modifier.size(accountIconSize.dp),
            tint = LocalAppColors.current.iconColors.tint,
        )

        // This third image always uses the LASTPASS entry's icon, whatever option was passed in.
        Image(
            painter = painterResource(AuthenticatorImportOption.LASTPASS.icon),
            contentDescription = stringResource(R.string.accessibility_image),
            modifier = Modifier.size(iconSize.dp),
        )
    }
}
