/*
 * Provides reusable composable lambdas for the override dialogs: an input hint, a clear-override
 * message styled with the theme's primary text colour and medium body typography, and OK and
 * Cancel labels, all drawn through InfoDialogs.message. The button lambdas take TextButtonScope as
 * receiver so they fit text button slots.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.components.InfoDialogs
import app.ui.scope.TextButtonScope
import com.dranenix.authenticator.R

internal object DialogComposables {

    val messageContent: @Composable () -> Unit = @Composable {
        InfoDialogs.message(
            infoMessage = stringResource(R.string.debug_remote_config_set_value_input_hint)
        )
    }

    val styledMessageContent: @Composable () -> Unit = @Composable {
        InfoDialogs.message(
            infoMessage = stringResource(R.string.debug_remote_config_clear_override_text),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.body.medium
        )
    }

    /**
     * Kotlin's uppercase() is locale-invariant, so the label is uppercased the same under any
     * device locale.
     */
    val confirmButtonContent: @Composable TextButtonScope.() -> Unit =
        @Composable { InfoDialogs.message(infoMessage = stringResource(R.string.ok).uppercase()) }

    val cancelButtonContent: @Composable TextButtonScope.() -> Unit =
        @Composable { InfoDialogs.message(infoMessage = stringResource(R.string.cancel).uppercase()) }
}
