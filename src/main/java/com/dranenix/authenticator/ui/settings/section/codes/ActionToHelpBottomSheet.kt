package com.dranenix.authenticator.ui.settings.section.codes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The help body is a single text taken from a string resource.
 */
val helpContent: @Composable () -> Unit = {
    Text(text = stringResource(id = 2131952259))
}
