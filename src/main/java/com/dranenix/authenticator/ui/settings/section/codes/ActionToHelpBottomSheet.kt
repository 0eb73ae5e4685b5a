/*
 * Holds the help content for code grouping as a composable lambda that shows one text taken from
 * string resources.
 */
package com.dranenix.authenticator.ui.settings.section.codes

import com.dranenix.authenticator.R
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val helpContent: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.settings_code_grouping_help))
}
