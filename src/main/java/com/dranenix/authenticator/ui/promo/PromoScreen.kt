/*
 * Draws the promo screen for the one suggested site held in PromoState. ActionableContentScreen
 * takes a set of action buttons and a message body. The site picks the icon, heading, step list
 * and instruction link. GENERIC and LASTPASS get their own strings, and every other site has its
 * title put into shared templates. Clicks are only passed on to the caller's callbacks, and the
 * screen keeps no state of its own. On a large screen the icon, spacing and link button grow.
 */
package com.dranenix.authenticator.ui.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import actionable.ActionableContentScreen
import windowsize.isLargeScreen
import app.ui.buttons.ButtonSize
import buttons.FilledButton
import buttons.LpaTextButton
import buttons.OutlinedButton
import app.importaccounts.ui2.BulletList
import message.MessageScaffold
import app.util.appendSuffix
import app.util.withResourceName
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.pairing.options.SuggestedSiteOption

/**
 * The callbacks follow the button order. onFirstAction goes straight to ActionableContentScreen,
 * the second scans a QR code, the third imports from an image and the fourth adds manually.
 * onLinkClick receives the site's instructions link.
 */
@Composable
fun promoScreen(
    modifier: Modifier = Modifier,
    state: PromoState,
    onFirstAction: () -> Unit = {},
    onSecondAction: () -> Unit = {},
    onThirdAction: () -> Unit = {},
    onFourthAction: () -> Unit = {},
    onLinkClick: (String) -> Unit = {}
) {
    // Each test tag is built by appendSuffix with the "promo" prefix, so UI tests find the buttons
    // by the suffixes given here.
    ActionableContentScreen(
        modifier,
        true,
        onFirstAction,
        actions = {
            FilledButton(
                onClick = onSecondAction,
                text = stringResource(R.string.scan_qr_code_action),
                testTag = appendSuffix("promo", "scan_qr_code_action")
            )
            OutlinedButton(
                onClick = onThirdAction,
                text = stringResource(R.string.pairing_options_import_qr_code_action),
                testTag = appendSuffix("promo", "read_image_action")
            )
            if (state.site != SuggestedSiteOption.LASTPASS) {
                // This button is left out for LASTPASS, so onFourthAction cannot fire for that
                // site. For GENERIC and every other site it is shown.
                OutlinedButton(
                    onClick = onFourthAction,
                    text = stringResource(R.string.add_manually_action),
                    testTag = appendSuffix("promo", "add_manually_action")
                )
            }
        },
        content = {
            val isExpanded = isLargeScreen()
            val infoIconSize = if (isExpanded) 80f else 64f
            val infoSpacerHeight = if (isExpanded) 32f else 16f

            MessageScaffold(
                modifier = Modifier.padding(16.dp),
                icon = {
                    Image(
                        painter = painterResource(id = state.site.icon),
                        contentDescription = stringResource(R.string.content_description_app_icon),
                        modifier = Modifier
                            .size(infoIconSize.dp)
                            .withResourceName("promo", "icon"),
                    )
                },
                title = if (state.site == SuggestedSiteOption.GENERIC) stringResource(R.string.promo_generic_heading) else stringResource(R.string.promo_heading, state.site.title),
                body = {
                    val steps: List<String> = buildList {
                        // Steps are chosen by the site. GENERIC and LASTPASS use fixed strings,
                        // while the else branch covers all remaining sites by passing their title
                        // into the shared step templates.
                        when (state.site) {
                            // GENERIC shows two fixed steps, in the same order as the heading that
                            // is also generic.
                            SuggestedSiteOption.GENERIC -> {
                                add(stringResource(R.string.promo_generic_step_one))
                                add(stringResource(R.string.promo_generic_step_two))
                            }
                            // LASTPASS is the only branch with three steps, and none of them take
                            // the site title.
                            SuggestedSiteOption.LASTPASS -> {
                                add(stringResource(R.string.promo_lastpass_step_one))
                                add(stringResource(R.string.promo_lastpass_step_two))
                                add(stringResource(R.string.promo_lastpass_step_three))
                            }
                            else -> {
                                // The site's title fills the placeholder in both templates, so
                                // each non-special site gets the same two steps with its own name
                                // in them.
                                add(stringResource(R.string.promo_step_one, state.site.title))
                                add(stringResource(R.string.promo_step_two, state.site.title))
                            }
                        }
                    }

                    BulletList(
                        texts = steps.map { AnnotatedString(it) },
                        modifier = Modifier.withResourceName("promo", "description_steps")
                    )

                    Spacer(modifier = Modifier.height(infoSpacerHeight.dp))

                    val linkButtonSize = if (isExpanded) ButtonSize.ExtraLargeWrapContent else ButtonSize.Medium
                    LpaTextButton(
                        onClick = { onLinkClick(state.site.link) },
                        size = linkButtonSize,
                        testTag = appendSuffix("promo", "view_instructions_action")
                    ) {
                        // The label follows the same GENERIC-or-specific split as the heading, but
                        // the click always opens state.site.link, whatever the site.
                        Text(
                            text = if (state.site == SuggestedSiteOption.GENERIC)
                                stringResource(R.string.promo_generic_info_link)
                            else
                                stringResource(R.string.promo_info_link)
                        )
                    }
                }
            )
        }
    )
}
