/*
 * Shows the review choice screen: a scaffold with a visible back button, a filled send-review
 * button and an outlined send-suggestion button. Each callback defaults to a no-op, so calling
 * ReviewScreen with no arguments draws buttons that do nothing.
 */
package app.ui.callbacks

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.actionable.TopBarScaffoldBackButtonVisible
import com.dranenix.authenticator.R

@Composable
fun ReviewScreen(
    modifier: Modifier = Modifier,
    onFirstClick: () -> Unit = { },
    onSecondClick: () -> Unit = { },
    onThirdClick: () -> Unit = { }
) {
    // onThirdClick is bound only to the back button and draws no button of its own.
    TopBarScaffoldBackButtonVisible(
        backButtonVisible = true,
        onBackButtonClicked = onThirdClick,
        mainPageContent = {
            FilledButton(
                onClick = onFirstClick, text = stringResource(
                    R.string.send_review_button
                ), testTag = "positive_action"
            )

            OutlinedButton(
                onClick = onSecondClick,
                text = stringResource(R.string.send_suggestion_button),
                testTag = "negative_action"
            )
        },
        modifier = modifier
    ) {
        // Every use of this screen shows the same error-titled empty card beneath the buttons.
        ReviewComposables.emptyPageLambda()
    }
}
