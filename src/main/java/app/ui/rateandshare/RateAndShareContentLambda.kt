/*
 * Adapts a RateAndShareSectionFragment into a composable that is called like a function. It draws
 * RateAndShareSection at full size and wires the fragment's review, share and back methods in as
 * the callbacks.
 */
package app.ui.rateandshare

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dranenix.authenticator.ui.settings.section.rateandshare.RateAndShareSectionFragment

internal class RateAndShareContentLambda(
    private val fragment: RateAndShareSectionFragment
) {

    @Composable
    operator fun invoke() {
        RateAndShareSection(
            modifier = Modifier.fillMaxSize(),
            onShowReviewScreen = fragment::showReviewScreen,
            onOpenAppShareSheet = fragment::openAppShareSheet,
            onNavigateBack = fragment::navigateBack
        )
    }
}
