/*
 * Draws a switch with a label on its left and an optional description below it. The whole column,
 * not the switch, handles taps, so tapping the label or the description also flips the value.
 * Default switch colors come from the app color scheme. Track colors differ between dark and light
 * themes. Disabled colors are the enabled ones faded to ContentAlpha.disabled and blended over the
 * surface background, which makes them opaque.
 */
package app.ui.toggle

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.Role
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import androidx.compose.ui.platform.testTag

/**
 * Passing a null onCheckedChange makes the control display-only, because neither the column nor
 * the switch then reacts to taps.
 */
@Composable
fun SwitchWithLabel(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    label: @Composable () -> Unit,
    modifier: Modifier,
    description: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(
        checkedThumbColor = LocalAppColors.current.accent.primary,
        checkedTrackColor = if (LocalAppColors.current.isDark) {
            // isDark selects the dark or light track shade for each track color, in the same way
            // for checked and unchecked and for enabled and disabled.
            LocalAppColors.current.surface.checkedTrackDark
        } else {
            LocalAppColors.current.surface.checkedTrackLight
        },
        checkedTrackAlpha = 1f,
        uncheckedThumbColor = LocalAppColors.current.surface.background,
        uncheckedTrackColor = if (LocalAppColors.current.isDark) {
            LocalAppColors.current.surface.uncheckedTrackDark
        } else {
            LocalAppColors.current.surface.uncheckedTrackLight
        },
        uncheckedTrackAlpha = 1f,
        disabledCheckedThumbColor = LocalAppColors.current.accent.primary
            .copy(alpha = ContentAlpha.disabled)
            .compositeOver(LocalAppColors.current.surface.background),
        disabledCheckedTrackColor = (
            if (LocalAppColors.current.isDark) {
                // A disabled track starts from the same theme-dependent shade as the enabled
                // track, then is faded and composited over the background, so it stays solid
                // rather than see-through.
                LocalAppColors.current.surface.checkedTrackDark
            } else {
                LocalAppColors.current.surface.checkedTrackLight
            }
            )
            .copy(alpha = ContentAlpha.disabled)
            .compositeOver(LocalAppColors.current.surface.background),
        disabledUncheckedThumbColor = LocalAppColors.current.surface.background
            .copy(alpha = ContentAlpha.disabled)
            .compositeOver(LocalAppColors.current.surface.background),
        disabledUncheckedTrackColor = (
            if (LocalAppColors.current.isDark) {
                LocalAppColors.current.surface.uncheckedTrackDark
            } else {
                LocalAppColors.current.surface.uncheckedTrackLight
            }
            )
            .copy(alpha = ContentAlpha.disabled)
            .compositeOver(LocalAppColors.current.surface.background)
    ),
    testTag: String? = null
) {
    // The toggleable modifier wraps the whole column with Role.Switch, so accessibility services
    // report one switch covering the label and the description. When onCheckedChange is null, the
    // caller's modifier is used as it is.
    Column(
        modifier = modifier.then(
            if (onCheckedChange != null) {
                Modifier.toggleable(
                    value = checked,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = onCheckedChange
                )
            } else {
                Modifier
            }
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight of 1f gives the label all the width the switch does not use, which keeps
            // the switch at the row's end whatever the label's length.
            Box(modifier = Modifier.weight(1f)) {
                // The label text is greyed with the disabled text color when enabled is false,
                // matching the faded switch.
                ProvideTextStyle(
                    LocalAppTypography.current.body.regular.copy(
                        color = if (enabled) {
                            LocalAppColors.current.text.primary
                        } else {
                            LocalAppColors.current.text.disabled
                        }
                    ),
                    label
                )
            }
            // The test tag falls back to "switch" when no testTag is given.
            Switch(
                checked = checked,
                // Toggling is handled by the toggleable modifier of the whole column
                onCheckedChange = null,
                modifier = Modifier.testTag(testTag ?: "switch"),
                enabled = enabled,
                colors = colors
            )
        }
        // The description appears only when one is supplied, in the smaller secondary text style.
        if (description != null) {
            ProvideTextStyle(
                LocalAppTypography.current.body.small.copy(color = LocalAppColors.current.text.secondary),
                description
            )
        }
    }
}
