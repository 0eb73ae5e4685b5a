/*
 * Draws the PIN unlock screen's top bar as one full-width, centred title with 16 dp padding, using
 * the biometric prompt title string and the medium title style of the current app typography.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.pin.PinState
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R

/**
 * Top bar of the PIN unlock screen.
 */
@Composable
fun PinLockContent(pinState: PinState) {
    Text(
        text = stringResource(R.string.biometric_prompt_title),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.title.medium,
    )
}
