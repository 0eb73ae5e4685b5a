package com.dranenix.authenticator.ui.security.promotion.strongbiometrics

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.FilledButton
import app.ui.buttons.TextButton
import app.ui.message.MessageContent
import app.ui.message.MessageScaffold
import app.ui.screen.ActionableContentScreen
import app.util.appendSuffix
import com.dranenix.authenticator.R

@Composable
fun StrongBiometricsPromotionScreen(
    modifier: Modifier,
    onBack: () -> Unit,
    onEnable: () -> Unit,
    onCancel: () -> Unit
) {
    // Enable is the primary action and Cancel the secondary. The navigation icon and Cancel are
    // separate callbacks even when the caller passes the same one.
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onBack,
        bottomBar = {
            // The pair app.alert.ActionButtonsLambda shows for rev 1 (staged), in source form.
            FilledButton(
                onClick = onEnable,
                text = stringResource(id = R.string.strong_biometrics_promotion_sensor_detected_positive_action),
                testTag = appendSuffix("strong_biometrics_promotion", "positive_action")
            )
            TextButton(
                onClick = onCancel,
                text = stringResource(id = R.string.cancel),
                testTag = appendSuffix("strong_biometrics_promotion", "negative_action")
            )
        }
    ) {
        MessageScaffold(
            modifier = Modifier.padding(16.dp),
            icon = R.drawable.ic_image_fingerprint,
            title = stringResource(id = R.string.strong_biometrics_promotion_title)
        ) {
            // The test tag lets UI tests find the description text without matching on localized
            // strings.
            MessageContent(
                message = stringResource(id = R.string.strong_biometrics_promotion_text),
                testTag = appendSuffix("strong_biometrics_promotion", "description_text")
            )
        }
    }
}
