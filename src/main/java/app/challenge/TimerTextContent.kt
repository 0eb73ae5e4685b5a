/*
 * Builds the countdown's content for a box: a centered column with the remaining-time title above
 * the timer's text. The color arrives as State, so the composable wrapper passes
 * rememberUpdatedState(textColor), and the lambda reads the latest color when it recomposes. Both
 * texts fill the width, are center-aligned and carry test tags.
 */
package app.challenge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R

/**
 * Content of the countdown timer: the title and the remaining time text.
 */
internal fun timerTextContent(
    timer: ChallengeTimerState,
    remainingTime: State<Color>,
): @Composable BoxScope.() -> Unit = {
    Column(
        modifier = Modifier.align(Alignment.Center),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Static title from resources, always in the primary typography color whatever the timer
        // state.
        Text(
            text = stringResource(R.string.remaining_time_title),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("cls_challenge_timer_title_text"),
            style = LocalAppTypography.current.body.regular,
            color = LocalAppColors.current.typography.primary,
            textAlign = TextAlign.Center,
        )
        // Reads remainingTime.value during composition, so a changed textColor recolors only this
        // line; a critical color passed in, for example, shows the remaining time in that color
        // while the title stays primary.
        Text(
            text = timer.text,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("cls_challenge_remaining_time_text"),
            style = LocalAppTypography.current.title.large,
            color = remainingTime.value,
            textAlign = TextAlign.Center,
        )
    }
}

/** The countdown's texts, the remaining time in [textColor]. */
@Composable
internal fun BoxScope.TimerTextContent(timer: ChallengeTimerState, textColor: Color) =
    timerTextContent(timer, rememberUpdatedState(textColor))(this)
