/*
 * Full-screen promotion for tap-to-reveal passcodes. It shows a centred title, a demo of a
 * passcode hidden or shown, and a description, with enable, not-now and a note in the bottom bar.
 * Only isPasscodeHidden is read from the state. The navigation icon calls onDismiss while the
 * not-now button calls onBack, so the caller can tell the two apart. Every test tag is built with
 * appendSuffix from the same "tap_to_reveal_promotion" prefix.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.buttons.FilledButton
import app.ui.buttons.OutlinedButton
import app.ui.screen.ActionableContentScreen
import app.util.appendSuffix
import callaro.PasscodeRevealContent
import com.dranenix.authenticator.R
import theme.showDarkThemeSurface

/**
 * The source form of TapToRevealPromotionKt's screen: the title (the enable button's text), the
 * framed passcode demo (PasscodeRevealContent) on a light surface and the description; enable,
 * the negative action and the label under them; the navigation icon dismisses.
 */
@Composable
fun TapToRevealPromotionScreen(
    state: TapToRevealPromotionState,
    modifier: Modifier,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onEnable: () -> Unit,
) {
    // Typography is read once and used by both the bottom bar's note and the body texts.
    val typography = LocalAppTypography.current
    // Enable is the filled, primary action; the note under the buttons is centred and set 8 dp
    // below them.
    ActionableContentScreen(
        modifier = modifier,
        showNavigationIcon = true,
        onNavigationClick = onDismiss,
        bottomBar = {
            FilledButton(onClick = onEnable, text = stringResource(R.string.tap_to_reveal_promotion_enable_text), testTag = appendSuffix("tap_to_reveal_promotion", "positive_action"))
            OutlinedButton(onClick = onBack, text = stringResource(R.string.tap_to_reveal_promotion_not_now_text), testTag = appendSuffix("tap_to_reveal_promotion", "negative_action"))
            Text(
                text = stringResource(R.string.tap_to_reveal_promotion_label_text),
                modifier = Modifier.padding(top = 8.dp).testTag(appendSuffix("tap_to_reveal_promotion", "label_text")),
                style = typography.body.regular,
                textAlign = TextAlign.Center,
            )
        },
    ) {
        // The body fills the content area with 16 dp padding, 16 dp between its three children,
        // each centred horizontally.
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The heading reuses the enable button's string resource, so the title and the button
            // always read the same.
            Text(text = stringResource(R.string.tap_to_reveal_promotion_enable_text), style = typography.title.large, color = LocalAppColors.current.text.primary, textAlign = TextAlign.Center)
            // The false argument wraps only the demo box; the title and description keep the
            // screen's own colours.
            showDarkThemeSurface(false) {
                Box(Modifier.testTag(appendSuffix("tap_to_reveal_promotion", "animated_promotion_container"))) { PasscodeRevealContent(state.isPasscodeHidden) }
            }
            // The description is tagged separately from the heading so each can be found on its
            // own in tests.
            Text(
                text = stringResource(R.string.tap_to_reveal_promotion_description_text),
                modifier = Modifier.testTag(appendSuffix("tap_to_reveal_promotion", "description_text")),
                style = typography.body.regular,
                color = LocalAppColors.current.text.primary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
