/*
 * Provides two promotion composables. The first is a strong-biometrics button whose content color
 * depends on the current theme. The second is a SectionHeader that hosts PromotionAlertContent
 * built from PromotionUiData and forwards the three button callbacks unchanged.
 */
package app.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.colors.LocalAppColors
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.CustomButton
import app.ui.buttons.LabelContent
import app.ui.layout.SectionHeader

object PromotionScreens {
    @Composable
    fun StrongBiometricsPromotion(
        onClick: () -> Unit,
        title: String,
        buttonText: String,
        modifier: Modifier = Modifier
    ) {
        val appColors = LocalAppColors.current
        // The button is always enabled. In dark theme the content color is appColors.light.button,
        // otherwise appColors.dark.interactive. The title is shown as a bold label.
        CustomButton(
            onClick = onClick,
            modifier = modifier,
            text = buttonText,
            enabled = true,
            label = { LabelContent(text = title, kind = LabelKind.Bold4) },
            colors = ButtonDefaults.contentColors(contentColor = if (appColors.isDark) appColors.light.button else appColors.dark.interactive)
        )
    }

    @Composable
    fun ActionDialog(
        headerData: PromotionUiData,
        modifier: Modifier,
        contentPadding: PaddingValues,
        onPositiveButtonClicked: () -> Unit,
        onNeutralButtonClicked: () -> Unit,
        onNegativeButtonClicked: () -> Unit
    ) {
        // The caller's modifier goes to the SectionHeader and contentPadding goes to
        // PromotionAlertContent. The callbacks are passed by name, so the differing parameter
        // order here cannot swap neutral and negative.
        SectionHeader(
            modifier = modifier,
            content = {
                PromotionAlertContent(
                    padding = contentPadding,
                    promotion = headerData,
                    onPositiveClick = onPositiveButtonClicked,
                    onNegativeClick = onNegativeButtonClicked,
                    onNeutralClick = onNeutralButtonClicked
                )
            }
        )
    }
}
