/*
 * Offers two composable lambdas for the device info dialog details. The primary one shows its
 * string resource as it is, while the secondary one treats its resource as HTML markup.
 */
package app.alert

import android.text.Html
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import app.extensions.toAnnotatedString

object AlertDetailComposables {
    val primaryDetail: @Composable () -> Unit = { AlertDetailPrimary() }
    val secondaryDetail: @Composable () -> Unit = { AlertDetailHtml() }

    private object AlertDetailPrimary {
        @Composable
        operator fun invoke() {
            Text(text = stringResource(R.string.alert_device_info_dialog_detail_primary))
        }
    }

    private object AlertDetailHtml {
        @Composable
        operator fun invoke() {
            // The resource is parsed into styled spans, with compact mode separating block
            // elements by single line breaks, then passed through toAnnotatedString so Compose
            // Text can draw it.
            Text(text = Html.fromHtml(stringResource(R.string.alert_device_info_dialog_detail_secondary), Html.FROM_HTML_MODE_COMPACT).toAnnotatedString())
        }
    }
}
