/*
 * Builds one account row of the home list in Compose: an issuer header with icon, name, options
 * button and an optional tap hint, a line showing the upcoming passcode, and a cross-fade that
 * swaps the account-name slot depending on whether a next code exists. nextCodeItem wraps the row
 * in a SectionHeader and hands the padding, callbacks, generator and placement strategy on to
 * TotpListItemContent. The overloads at the end adapt nullable, Float or differently named
 * arguments to these functions. passcodeAnimationSpec supplies a shared tween for passcode
 * animations.
 */
package app.home.ui

import com.dranenix.authenticator.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.OutlinedButton
import app.ui.layout.SectionHeader
import colors.LocalAppColors
import com.dranenix.authenticator.ui.home.CodePlacementStrategy
import com.dranenix.authenticator.ui.home.ListItem.TotpAccount
import hints.TapHint
import hints.TapHintType
import app.icons.rememberIssuerState
import app.zalnetec.IssuerIcons.renderZalneTec
import totp.OtpGenerator
import testing.prefixedTestTag
import typography.LocalAppTypography

/**
 * Default inner padding of a row, used as the default for nextCodeItem's itemContentPadding;
 * issuerHeader takes a parameter of the same name that shadows it inside that function.
 */
val contentPadding: Dp = 16.dp

@Composable
fun AnimatedNextCode(
    currentCode: String,
    nextCode: String?,
    modifier: Modifier,
    codeText: String
) {
    // Keyed on nextCode, so it is recomputed whenever the code changes, but only null versus
    // non-null reaches the animation. Going from "123456" to "654321" keeps the target true and
    // plays no fade, while going from "654321" to null flips it to false and cross-fades.
    val hasNextCode = remember(nextCode) { nextCode != null }
    // The old slot fades out while the new one fades in, and the lambda receives the state being
    // drawn, so both contents are composed during a transition. codeText goes in as the test tag
    // and currentCode as the account name.
    AnimatedContent(
        targetState = hasNextCode,
        modifier = modifier,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "NextCodeLayoutContentAnimation"
    ) { showNextCode ->
        NextCodeLayoutContent(showNextCode, nextCode, codeText, currentCode)
    }
}

@Composable
fun issuerHeader(
    issuer: String,
    shouldUseWhiteIcon: Boolean,
    modifier: Modifier,
    contentPadding: Dp,
    testTag: String?,
    onOptionsClick: () -> Unit,
    onTapIconClick: () -> Unit
) {
    // With the default 16dp this gives 8dp of horizontal padding around the tap hint.
    val halfPadding = contentPadding / 2
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank issuer such as "  " gets no icon, only its blank text.
        if (issuer.isNotBlank()) {
            renderZalneTec(issuer, rememberIssuerState(issuer), testTag)
        }
        // weight(1f) gives the name all the width left after the icon and the options button, so a
        // long name is cut to one line with an ellipsis instead of pushing the button out.
        Text(
            text = issuer,
            modifier = Modifier
                .weight(1f)
                .prefixedTestTag(testTag, "issuer_text"),
            color = LocalAppColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.title.regular
        )
        // The Box stacks the tap hint over the options button rather than placing it beside it.
        Box {
            // The button is a square of contentPadding on each side; its content description is
            // testTag plus "_options", or null when testTag is null.
            OutlinedButton(
                onClick = onOptionsClick,
                modifier = Modifier.size(contentPadding),
                contentDescription = testTag?.plus("_options")
            ) {
                Icon(Icons.Default.MoreVert, contentDescription = null)
            }
            // The hint appears only when shouldUseWhiteIcon is true, and tapping it calls
            // onTapIconClick.
            if (shouldUseWhiteIcon) {
                TapHint(
                    TapHintType.TAP_THE_ICON,
                    onTapIconClick,
                    Modifier.padding(horizontal = halfPadding)
                )
            }
        }
    }
}

@Composable
fun nextPasscodeText(
    passcode: String,
    modifier: Modifier = Modifier,
    testTag: String?
) {
    // The shown code lives in local state that starts empty and is filled only by the effect
    // below, so the first frame renders the format string with an empty code.
    var currentPasscode by remember { mutableStateOf("") }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, fill = false) lets the text shrink and ellipsize when space runs short
        // without stretching, which keeps the icon right after the text.
        Text(
            text = stringResource(R.string.home_next_code, currentPasscode),
            modifier = Modifier
                .weight(1f, fill = false)
                .prefixedTestTag(testTag, "next_passcode_text"),
            color = LocalAppColors.current.text.primary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.body.regular
        )
        Spacer(Modifier.width(8.dp))
        Icon(
            painter = painterResource(R.drawable.ic_next_code),
            contentDescription = stringResource(R.string.pin_delete),
            modifier = Modifier.size(16.dp),
            tint = LocalAppColors.current.icon.secondary
        )
    }
    // Relaunched each time passcode changes, copying the new value into state after composition.
    LaunchedEffect(passcode) {
        currentPasscode = passcode
    }
}

@Composable
fun nextCodeItem(
    item: TotpAccount,
    otpPasscodeUpdater: OtpGenerator,
    nextCodePlacementStrategy: CodePlacementStrategy,
    testTag: String,
    modifier: Modifier = Modifier,
    itemContentPadding: Dp = contentPadding,
    padding: PaddingValues = PaddingValues(16.dp),
    onLongClick: () -> Unit = {},
    onClick: () -> Unit = {}
) {
    // The row content sits inside SectionHeader with the caller's modifier; NextCodeItemContent
    // forwards everything to TotpListItemContent and passes itemContentPadding as its raw Float
    // value.
    SectionHeader(modifier) {
        NextCodeItemContent(
            padding,
            item,
            itemContentPadding,
            testTag,
            onLongClick,
            onClick,
            otpPasscodeUpdater,
            nextCodePlacementStrategy
        )
    }
}

/**
 * Generic in T so the same 350 ms tween can drive any animated value type; the easing curve's
 * control points are (0.8, 0.5) and (0.5, 0.8).
 */
fun <T> passcodeAnimationSpec(): TweenSpec<T> =
    tween(durationMillis = 350, easing = CubicBezierEasing(0.8f, 0.5f, 0.5f, 0.8f))

/** The next passcode's line as the account-name slot calls it, with no modifier and the code maybe absent. */
@Composable
fun nextPasscodeText(passcode: String?, modifier: Modifier?, testTag: String?) =
    nextPasscodeText(passcode.orEmpty(), modifier ?: Modifier, testTag)

/** The account-name slot's content for [isVisible] (the next code shown in the name's place or not). */
@Composable
fun AnimatedContentScope.NextCodeLayoutContent(isVisible: Boolean, nextCode: String?, testTag: String, accountName: String) =
    AccountNameContent(nextCode, testTag, accountName)(this, isVisible)

/** One account's row (TotpListItemContent) as the section header of [nextCodeItem] holds it. */
@Composable
fun NextCodeItemContent(
    padding: PaddingValues,
    item: TotpAccount,
    itemContentPadding: Dp,
    testTag: String,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    otpPasscodeUpdater: OtpGenerator,
    nextCodePlacementStrategy: CodePlacementStrategy,
) = TotpListItemContent(
    padding, item, itemContentPadding.value, testTag, onClick, onLongClick, otpPasscodeUpdater, nextCodePlacementStrategy
)()

/**
 * [nextCodeItem] as the home list calls it: the options icon's size, its click (the account's
 * details) and the end of the favourites tutorial's hint beside it.
 */
@Composable
fun nextCodeItem(
    account: TotpAccount,
    appearance: OtpGenerator,
    type: CodePlacementStrategy,
    testTag: String,
    modifier: Modifier,
    iconSize: Float,
    onCodeChallengeClick: () -> Unit,
    onCodeChallengeDismiss: () -> Unit,
) = nextCodeItem(
    account, appearance, type, testTag, modifier, iconSize.dp,
    onLongClick = onCodeChallengeDismiss, onClick = onCodeChallengeClick
)
