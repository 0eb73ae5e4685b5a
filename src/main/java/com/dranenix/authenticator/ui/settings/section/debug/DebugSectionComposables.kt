/*
 * Shared Compose slots for the debug dialogs: a localized title plus cancel and OK button labels,
 * with the labels uppercased using Locale.ROOT so their casing doesn't depend on the device
 * locale.
 */
package com.dranenix.authenticator.ui.settings.section.debug

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.RowScope as TextButtonScope
import java.util.Locale

object DebugSectionComposables {
    val titleContent: @Composable () -> Unit = { Text(text = stringResource(R.string.setting_debug_options)) }
    /**
     * Typed with a RowScope receiver, imported as TextButtonScope, so the lambda fits a button's
     * content slot.
     */
    val dismissButtonContent: @Composable TextButtonScope.() -> Unit =
        { Text(text = stringResource(R.string.d_cancel).uppercase(Locale.ROOT)) }
    val confirmButtonContent: @Composable TextButtonScope.() -> Unit =
        { Text(text = stringResource(R.string.d_ok).uppercase(Locale.ROOT)) }
}
