/*
 * Renders a string resource as Material Text when invoked inside a composable.
 */
package app.alerts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ResourceTextContent(val stringRes: Int) {
    @Composable
    operator fun invoke() {
        Text(stringResource(stringRes))
    }
}
