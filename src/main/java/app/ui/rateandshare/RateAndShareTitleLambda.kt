package app.ui.rateandshare

import com.dranenix.authenticator.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Captures nothing, so one instance is shared by every caller.
 */
internal val RateAndShareTitleLambda: @Composable () -> Unit = {
    // Title text of the rate and share section, taken from a string resource
    Text(text = stringResource(R.string.rate_and_share_title))
}
