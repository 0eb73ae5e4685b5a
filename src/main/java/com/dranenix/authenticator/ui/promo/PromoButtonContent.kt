/*
 * Holds a reusable row body for a button, a QR-code icon beside the localized scan label, which
 * callers invoke inside a ContentRowScope.
 */
package com.dranenix.authenticator.ui.promo

import androidx.compose.runtime.Composable
import com.dranenix.authenticator.R
import app.ui.components.AccountText
import layout.ContentRowScope
import resources.painterResource
import strings.localizedString

object PromoButtonContent {
    val buttonContent: @Composable ContentRowScope.() -> Unit = {
        AccountText(painter = painterResource(R.drawable.ic_qrcode),
            text = localizedString(R.string.scan_qr_button_content))
    }
}
