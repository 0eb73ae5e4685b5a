package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.bigicon.BigIconFetcher

@Composable
fun rememberIssuerState(issuer: String): Any {
    // Keyed on issuer, so the request is rebuilt only when the issuer changes; the big-icon
    // image loader fetches it.
    return remember(issuer) {
        BigIconFetcher.AccountIconRequest(issuer)
    }
}
