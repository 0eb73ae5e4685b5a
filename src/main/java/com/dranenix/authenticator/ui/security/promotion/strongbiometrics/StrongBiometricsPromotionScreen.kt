/*
 * Lays out the strong-biometrics promotion: a scaffold with a back arrow, a fingerprint icon with
 * a title and body text, and a primary/secondary action pair at the bottom. The screen holds no
 * state and reports every tap through its lambdas, so the caller decides what each action does.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.actionable.PrimarySecondaryActions
import app.ui.actionable.TopBarScaffold
import app.ui.message.MessageContentDefaults
import app.ui.message.MessageScreen
import app.ui.tags.testTagOf
import com.dranenix.authenticator.R

@Composable
fun StrongBiometricsPromotionScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    onEnable: () -> Unit,
    onCancel: () -> Unit
) {
    // The caller's modifier goes on the outer scaffold, so the fillMaxSize from the content
    // function sizes the whole screen, including the bottom bar.
    TopBarScaffold(
        modifier = modifier,
        showNavigationIcon = true,
        onBack = onBack,
        bottomBar = {
            PrimarySecondaryActions(primaryAction = onEnable, secondaryAction = onCancel)
        }
    ) {
        // The 16.dp padding applies only to the message body, not to the top bar or the bottom
        // actions.
        MessageScreen(
            modifier = Modifier.padding(16.dp),
            iconRes = R.drawable.ic_image_fingerprint,
            title = stringResource(id = R.string.strong_biometrics_promotion_title)
        ) {
            // The description is a test tag built from a screen name and an element name, which
            // lets UI tests find the body text.
            MessageContentDefaults(
                text = stringResource(id = R.string.strong_biometrics_promotion_text),
                description = testTagOf("strong_biometrics_promotion", "description_text")
            )
        }
    }
}
