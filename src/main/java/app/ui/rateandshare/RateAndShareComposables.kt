package app.ui.rateandshare

import androidx.compose.runtime.Composable

/**
 * Holds the composable lambdas of the rate and share section that capture nothing.
 */
internal object RateAndShareComposables {
    /**
     * Always the same instance, so the scaffold never receives a new lambda.
     */
    val rateAndShareSectionTitle: @Composable () -> Unit = RateAndShareTitleLambda
}
