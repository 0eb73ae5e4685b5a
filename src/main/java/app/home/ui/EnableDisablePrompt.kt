/*
 * Shows a biometrics prompt dialog whose confirm button calls onEnableClicked and whose dismiss
 * button calls onDisableClicked. Its title and body come from the shared lambdas in
 * PromotionComposables.
 */
package app.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home.ui.PromotionComposables.bodyContent
import app.home.ui.PromotionComposables.titleContent
import app.ui.compose.AlertDialog
import com.dranenix.authenticator.R

object EnableDisablePrompt {
    @Composable
    fun PromptContent(onEnableClicked: () -> Unit, onDisableClicked: () -> Unit, modifier: Modifier = Modifier) {
        // Button labels are resolved here during composition, so they follow the current locale.
        val strBtnYes = stringResource(R.string.android_enable_biometrics_prompt_enable)
        val strBtnNo = stringResource(R.string.not_now)

        // With onDismissRequest empty and both outside-click and back-press dismissal turned off,
        // the two buttons are the only exits this call handles.
        AlertDialog(
            confirmText = strBtnYes,
            onConfirm = onEnableClicked,
            dismissText = strBtnNo,
            onDismiss = onDisableClicked,
            modifier = modifier,
            titleContent = titleContent,
            textContent = bodyContent,
            onDismissRequest = { },
            dismissOnClickOutside = false,
            dismissOnBackPress = false
        )
    }
}
