/*
 * Supplies the legal screen's title as one shared composable lambda that shows a localized string.
 */
package legal

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.dranenix.authenticator.R

internal object LegalComposables {
    val titleComposable: @Composable () -> Unit = {
        Text(stringResource(R.string.legal_title))
    }
}
