/*
 * Defines one shared composable lambda that draws the close drawable as an icon with a localized
 * description, used as close-button content.
 */
package app.ui.sheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

internal object CloseIconHolder {
    /**
     * Kept as a value on a singleton object, so every caller gets this same lambda instance.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close_black_24dp),
            contentDescription = stringResource(R.string.button_close),
        )
    }
}
