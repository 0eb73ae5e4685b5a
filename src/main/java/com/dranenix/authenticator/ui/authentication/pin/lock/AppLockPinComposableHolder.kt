/*
 * Holds one composable lambda that shows the invalid-device-security message as plain text and
 * takes no inputs or state.
 */
package com.dranenix.authenticator.ui.authentication.pin.lock

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object AppLockPinComposableHolder {
    val pinScreenLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.authenticator_invalid_device_security_info),
        )
    }
}
