package callaro

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography

/**
 * The tap-to-reveal demo passcode: dots while [enabled] (the code hidden), the sample code
 * otherwise. Going from hidden to shown plays a ripple first, as a tap on the code would.
 */
@Composable
internal fun PasscodeWithRippleOnReveal(enabled: Boolean, modifier: Modifier) {
    val hidden = remember { mutableStateOf(enabled) }
    val interactionSource = remember { MutableInteractionSource() }
    LaunchedEffect(enabled) { runRevealRipple(hidden, enabled, interactionSource) }
    Box(modifier = modifier.indication(interactionSource, ripple()).padding(16.dp)) {
        Text(
            text = if (hidden.value) "••• •••" else "123 456",
            style = LocalAppTypography.current.title.large,
            color = LocalAppColors.current.text.primary,
        )
    }
}
