/*
 * Renders a button label inside a row, formatted through a string resource and uppercased.
 */
package app.alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import java.util.Locale

class UppercaseAlertButtonLabel(val label: String) {

    @Composable
    operator fun RowScope.invoke() {
        // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
        Text(stringResource(R.string.alert_positive_button_label_multi_format, label).uppercase(Locale.ROOT))
    }
}
