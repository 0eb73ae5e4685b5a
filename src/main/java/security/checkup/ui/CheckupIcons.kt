/*
 * Supplies the image content for the indicator's crossfade: a 104 dp security icon chosen by a
 * boolean.
 */
package security.checkup.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R

internal object CheckupIcons {
    /**
     * true picks the good-state drawable and false the action-needed one; as an object-level value
     * the same lambda instance is handed to every caller.
     */
    val iconLambda: @Composable (Boolean) -> Unit = { showDetails ->
        Image(
            painter = painterResource(id = if (showDetails) R.drawable.ic_security_good_100 else R.drawable.ic_security_action_needed_100),
            contentDescription = stringResource(id = R.string.media_icon),
            modifier = Modifier.size(104.dp),
            contentScale = ContentScale.Inside
        )
    }
}
