/*
 * Draws a PIN entry screen: a description, a row of dots that fills as digits are entered and can
 * shake sideways, a phone-style number pad and one bottom action button. pinPadScreen holds no PIN
 * state of its own; it reads PinState and sends every key press to the caller's callbacks. The
 * caller is left to update the state and drive the shake animation. Every pad key is drawn by
 * numberPadKey, which picks icon, digit text or nothing from its PinKey and adds a click handler
 * only when one is given. Spacing and text sizes grow on expanded-height windows, and the bottom
 * button moves depending on whether the height is compact.
 */
package app.pin

import com.dranenix.authenticator.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.colors.LocalAppColors
import app.typography.LocalTypography
import app.ui.buttons.ButtonWithShape
import app.ui.shake.ShakeAnimationState
import kotlin.math.sin
import ui.shapes.LocalLpaShapes
import windowsize.ExpandedHeightSizeClass
import windowsize.LocalWindowSizeClass
import windowsize.isHeightCompact

/**
 * Shows a single text button labelled from type.labelRes, with the test tag "bottom_action".
 */
@Composable
internal fun bottomActionButton(
    type: DialogState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    ButtonWithShape(
        onClick = onClick,
        modifier = modifier,
        tag = "bottom_action",
        content = {
            Text(stringResource(type.labelRes))
        },
    )
}

@Composable
internal fun pinDot(filled: Boolean) {
    val filledColor = LocalAppColors.current.elements.primary
    // The fill animates between the primary color and transparent, so a dot fades in or out
    // instead of switching at once, while the border stays the primary color in both states.
    val backgroundColor by animateColorAsState(
        targetValue = if (filled) filledColor else Color.Transparent,
        label = "PinBackgroundAnimation",
    )
    val shape = LocalLpaShapes.current.circle
    Box(
        modifier =
            Modifier
                .size(16.dp)
                .border(1.dp, filledColor, shape)
                .background(backgroundColor, shape),
    )
}

/**
 * Shows an optional remaining-attempts warning above a row of pinLength dots, where the first
 * enteredPinLength dots are filled.
 */
@Composable
internal fun pinIndicators(
    enteredPinLength: Int,
    pinLength: Int,
    pinShakeAnimationState: ShakeAnimationState,
    modifier: Modifier,
    remainingAttempts: Int?,
) {
    // animateContentSize smooths the change in height when the attempts text appears or
    // disappears.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (remainingAttempts != null) {
            Text(
                text = stringResource(R.string.pin_remaining_attempts, remainingAttempts),
                modifier = Modifier.testTag("remaining_attempts_text"),
                color = LocalAppColors.current.typography.danger,
                textAlign = TextAlign.Center,
                style = LocalTypography.current.body.large,
            )
        }
        // The horizontal offset is sin(offset.value) * 25 dp, so the row never moves more than 25
        // dp either way: a value of 0 leaves it centered and π/2 moves it 25 dp to the right.
        Row(
            modifier =
                Modifier
                    .offset(x = (sin(pinShakeAnimationState.offset.value) * 25).dp, y = 0.dp)
                    .testTag("pin_indicator_container"),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Dot i is filled when i < enteredPinLength; with pinLength 6 and 2 entered, dots 0
            // and 1 are filled and 2 to 5 are outlines. A pinLength of 0 draws no dots, and an
            // entered length at or above pinLength fills them all. key(index) ties each dot's
            // animation state to its position.
            repeat(pinLength) { index ->
                key(index) {
                    pinDot(filled = index < enteredPinLength)
                }
            }
        }
    }
}

/**
 * Lays out the screen from pinState and forwards number, delete and bottom-button clicks to the
 * callbacks unchanged.
 */
@Composable
internal fun pinPadScreen(
    pinState: PinState,
    pinShakeAnimationState: ShakeAnimationState,
    description: String,
    bottomActionButtonType: DialogState,
    onNumberClick: (Int) -> Unit,
    onDeleteClick: () -> Unit,
    onBottomActionButtonClick: () -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // On compact heights the bottom action sits inside the centered content, otherwise below it
        val isCompact = isHeightCompact()
        // weight(1f) gives this box all the height the bottom button does not use, so the PIN
        // content is centered in the space above it.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // Only the expanded height class gets the larger spacing and text values; compact and
            // medium heights share the smaller set.
            val isScreenHeightExpanded = LocalWindowSizeClass.current.heightSizeClass == ExpandedHeightSizeClass
            val contentSpacing = if (isScreenHeightExpanded) 72.dp else 40.dp
            val descriptionTextSize = if (isScreenHeightExpanded) 23.sp else 20.sp
            val descriptionTextLineHeight = if (isScreenHeightExpanded) 30.sp else 28.sp
            val numPadSpaceVertical = if (isScreenHeightExpanded) 32.dp else 8.dp
            val numPadSpaceHorizontal = if (isScreenHeightExpanded) 64.dp else 32.dp

            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                verticalArrangement = Arrangement.spacedBy(contentSpacing, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = description,
                    modifier =
                        Modifier.padding(horizontal = 32.dp).testTag("description_text"),
                    color = LocalAppColors.current.typography.primary,
                    fontSize = descriptionTextSize,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    lineHeight = descriptionTextLineHeight,
                    style = LocalTypography.current.heading.small,
                )
                // The attempts text is shown only while pinState.showRemainingAttempts is true;
                // otherwise null is passed and no warning is drawn.
                pinIndicators(
                    enteredPinLength = pinState.enteredLength,
                    pinLength = pinState.pinLength,
                    pinShakeAnimationState = pinShakeAnimationState,
                    modifier = Modifier.fillMaxWidth(),
                    remainingAttempts = if (pinState.showRemainingAttempts) pinState.remainingAttempts else null,
                )
                // The delete key appears only after at least one digit has been entered; with an
                // empty PIN that slot stays blank.
                numberPad(
                    enabled = pinState.enteredLength > 0,
                    onDigit = onNumberClick,
                    onDelete = onDeleteClick,
                    modifier = Modifier.fillMaxWidth(),
                    rowSpacing = numPadSpaceVertical,
                    keySpacing = numPadSpaceHorizontal,
                )
                // Exactly one of this call and the one below runs on each composition, because
                // both depend on the same isCompact value.
                if (isCompact) {
                    bottomActionButton(
                        bottomActionButtonType,
                        onBottomActionButtonClick,
                        Modifier,
                    )
                }
            }
        }
        if (!isCompact) {
            bottomActionButton(
                bottomActionButtonType,
                onBottomActionButtonClick,
                Modifier,
            )
        }
    }
}

/**
 * Draws four rows in phone order, 1-2-3, 4-5-6, 7-8-9, then blank, 0 and delete. Each digit key
 * calls onDigit with its own number.
 */
@Composable
internal fun numberPad(
    enabled: Boolean,
    onDigit: (Int) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
    rowSpacing: Dp,
    keySpacing: Dp,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(rowSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        numberPadRow(keySpacing) {
            numberKey(1) { onDigit(1) }
            numberKey(2) { onDigit(2) }
            numberKey(3) { onDigit(3) }
        }
        numberPadRow(keySpacing) {
            numberKey(4) { onDigit(4) }
            numberKey(5) { onDigit(5) }
            numberKey(6) { onDigit(6) }
        }
        numberPadRow(keySpacing) {
            numberKey(7) { onDigit(7) }
            numberKey(8) { onDigit(8) }
            numberKey(9) { onDigit(9) }
        }
        // The blank key on the left, and the one used when delete is hidden, keep the row three
        // slots wide so that 0 stays under 8.
        numberPadRow(keySpacing) {
            emptyKey()
            numberKey(0) { onDigit(0) }
            if (enabled) {
                deleteKey(onDelete)
            } else {
                emptyKey()
            }
        }
    }
}

/**
 * Each key is a 70 dp circle. The clip is applied before clickable, so the press ripple stays
 * inside the circle. With a null onClick the key gets no click handling at all.
 */
@Composable
internal fun numberPadKey(
    key: PinKey,
    onClick: (() -> Unit)?,
) {
    val keyModifier = Modifier.size(70.dp).clip(LocalLpaShapes.current.circle)
    Box(
        modifier = if (onClick != null) keyModifier.clickable(onClick = onClick) else keyModifier,
        contentAlignment = Alignment.Center,
    ) {
        // TransparentKey draws nothing but still takes up its 70 dp box, which keeps the pad grid
        // aligned.
        when (key) {
            is PinKey.DeleteKey ->
                Icon(
                    painter = painterResource(R.drawable.ic_pin_delete),
                    contentDescription = stringResource(R.string.pin_delete),
                    modifier = Modifier.testTag("pin_num_pad_delete_icon"),
                    tint = LocalAppColors.current.typography.primary,
                )
            is PinKey.NumberKey ->
                Text(
                    text = key.number.toString(),
                    modifier = Modifier.testTag("pin_num_pad_number_${key.number}_text"),
                    color = LocalAppColors.current.typography.primary,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.heading.large,
                )
            is PinKey.TransparentKey -> {}
        }
    }
}

@Composable
internal fun deleteKey(
    onClick: () -> Unit,
) {
    numberPadKey(PinKey.DeleteKey, onClick)
}

@Composable
internal fun numberKey(
    number: Int,
    onClick: () -> Unit,
) {
    numberPadKey(PinKey.NumberKey(number), onClick)
}

@Composable
internal fun emptyKey() {
    numberPadKey(PinKey.TransparentKey, null)
}

@Composable
@NonRestartableComposable
internal fun numberPadRow(
    spacing: Dp,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}
