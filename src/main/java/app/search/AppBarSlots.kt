/*
 * Fixed composable contents for app bar slots. The icons take their tint from the app theme's
 * iconTint, the title is a placeholder text and the actions slot is empty. TopBarCloseSlot puts
 * ActionIconButton inside a clickable IconButton.
 */
package app.search

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppTheme

object AppBarSlots {
    /**
     * Empty actions slot for callers that need a RowScope lambda but want nothing shown.
     */
    val NoOpContent: @Composable RowScope.() -> Unit = {}
    val NavigationIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.pin_delete), tint = LocalAppTheme.current.colors.iconTint)
    }
    val ClearIconButton: @Composable () -> Unit = {
        Icon(Icons.Filled.Clear, stringResource(R.string.pin_delete), tint = LocalAppTheme.current.colors.iconTint)
    }
    val TitleText: @Composable () -> Unit = {
        Text("Title")
    }
    val ActionIconButton: @Composable () -> Unit = {
        Icon(painterResource(2131230994), stringResource(R.string.pin_delete), tint = LocalAppTheme.current.colors.iconTint)
    }
    /**
     * remember keeps the same empty click lambda across recompositions, so IconButton always
     * receives an unchanged onClick.
     */
    val TopBarCloseSlot: @Composable RowScope.() -> Unit = {
        val onClick = remember { {} }
        IconButton(onClick = onClick, content = ActionIconButton)
    }
}
