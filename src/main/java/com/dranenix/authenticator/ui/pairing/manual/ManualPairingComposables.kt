/*
 * Provides stateless composable lambdas that callers can pass as slot content. Being vals of an
 * object, each lambda is created once and then reused. Most render a single string resource or
 * icon. conditionalTextContent picks its label from an expanded flag. The RowScope lambdas fit
 * button content rows. snackbarHostSlot hands snackbarHostContent to a SnackbarHost, which calls
 * it for each snackbar shown.
 */
package com.dranenix.authenticator.ui.pairing.manual

import E0.q3_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalColorPack
import app.ui.data.DataSection
import com.dranenix.authenticator.R

// Shared composable content slots used by the manual pairing screen.
internal object ManualPairingComposables {
    val actionTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_how_to_pair_action_text),
        )
    }
    val hintTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_how_to_pair_hint_text),
        )
    }
    val instructionTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_how_to_pair_instructions_text),
        )
    }
    /**
     * Shows the hide label when expanded is true and the show label when it is false, so the text
     * follows the current visibility of the advanced options.
     */
    val conditionalTextContent: @Composable (Boolean) -> Unit = { expanded ->
        Text(
            text = if (expanded) {
                stringResource(R.string.setting_advanced_options_hide)
            } else {
                stringResource(R.string.setting_advanced_options_show)
            }
        )
    }

    val secondaryTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(
                R.string.manual_pairing_error_website_data_invalid_content_description
            ),
        )
    }
    val errorTitleContent: @Composable () -> Unit = {
        Text(
            text = stringResource(
                R.string.manual_pairing_error_website_data_invalid
            ),
        )
    }
    /**
     * The tint is read from LocalColorPack during composition, so the icon recolors whenever a
     * different color pack is provided.
     */
    val topBarIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_qr_code),
            contentDescription = stringResource(R.string.global_icon_text),
            tint = LocalColorPack.current.fill.primary,
        )
    }
    val errorIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_error),
            contentDescription = stringResource(R.string.global_icon_text),
            tint = LocalColorPack.current.fill.primary
        )
    }
    val bodyTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_input_subtitle)
        )
    }
    val subtitleTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(
                R.string.manual_pairing_input_content_description
            ),
        )
    }
    val titleTextContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_input_title)
        )
    }

    /**
     * The RowScope receiver lets this lambda be passed directly where button content expects a row
     * scope.
     */
    val textButtonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_input_add_account_button_text)
        )
    }
    /**
     * snackbarHostContent is declared below, but it is read only when this lambda runs, after the
     * object has finished initializing. Reading it outside the lambda, during initialization,
     * would see it unset.
     */
    val snackbarHostSlot: @Composable (SnackbarHostState) -> Unit = { hostState ->
        SnackbarHost(
            hostState = hostState,
            modifier = q3_2.m(Modifier),
            snackbar = snackbarHostContent
        )
    }

    val snackbarHostContent: @Composable (SnackbarData) -> Unit = { data ->
        app.ui.data.DataSection()
    }

    /**
     * Kotlin's uppercase() uses the invariant locale, so language-specific casing rules are not
     * applied to the translated label.
     */
    val alertDialogButtonLabelContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.manual_pairing_input_try_button_text)
                .uppercase()
        )
    }

    /**
     * No tint is given here, so Material3 Icon falls back to the surrounding LocalContentColor
     * instead of the theme's primary fill.
     */
    val topBarNavigationIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = F0.a_2.a(),
            contentDescription = stringResource(R.string.global_icon_text),
        )
    }
}
