package components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.ui.PromotionScreens
import app.promotion.Promotion.PromotionUiData

/**
 * Home's bottom section, the promotion banner in its section header (PromotionScreens.ActionDialog):
 * the primary, secondary and tertiary actions are the banner's positive, neutral and negative buttons.
 */
@Composable
fun BottomSection(
    bottomState: PromotionUiData,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
) = PromotionScreens.ActionDialog(bottomState, modifier, contentPadding, onPrimary, onSecondary, onTertiary)
