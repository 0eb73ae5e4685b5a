/*
 * Exposes one composable lambda that shows a single string resource as text, used as screen
 * content.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ScreenComposables {
    val screenContent: @Composable () -> Unit = {
        Text(
            text = stringResource(alm.R.string.pf_info_view_logs_body),
        )
    }
}
