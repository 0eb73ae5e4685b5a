/*
 * Shows a full-width row with one centered button that calls onCantScanClick when tapped. When
 * isLarge is true the button is Large, 420dp wide, with 16dp vertical padding; otherwise it is
 * Medium, fills the width and uses 8dp.
 */
package com.dranenix.authenticator.ui.pairing.scanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import app.ui.buttons.ButtonSize
import buttons.ButtonWithShape

internal class CantScanButtonContent(
    private val onCantScanClick: () -> Unit,
    private val isLarge: Boolean,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The navigation bar inset is added inside the other padding, so the button stays
            // clear of the system bar. For example, the compact layout gets 8dp outer vertical
            // padding and 12dp content padding, while the large one gets 16dp for both.
            ButtonWithShape(
                size = if (isLarge) ButtonSize.Large else ButtonSize.Medium,
                modifier = (
                    Modifier
                        .align(Alignment.Center)
                        .then(if (isLarge) Modifier.width(420.dp) else Modifier.fillMaxWidth())
                        .padding(
                            horizontal = 16.dp,
                            vertical = if (isLarge) 16.dp else 8.dp
                        )
                ).navigationBarsPadding(),
                contentPadding = PaddingValues(vertical = if (isLarge) 16.dp else 12.dp),
                onClick = onCantScanClick,
                testTag = "cant_scan_qr_code_action",
                icon = DialogState.dismissButtonLambda,
            )
        }
    }
}
