/*
 * Holds three composable lambdas: a folders title and two icons, one check and one done, both
 * described as done and tinted with the current theme's primary icon color.
 */
package com.dranenix.authenticator.ui.reorder

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Done
import app.theme.colors.LocalAppColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ReorderComposables {
    /**
     * Each lambda calls composable functions, so it must be invoked during composition; the
     * strings and the tint resolve where it is invoked.
     */
    val titleComposable: @Composable () -> Unit = {
        Text(text = stringResource(R.string.txt_folders))
    }

    val subtitleComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = stringResource(R.string.txt_done),
            tint = LocalAppColors.current.icon.primary
        )
    }

    val doneIconComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = stringResource(R.string.txt_done),
            tint = LocalAppColors.current.icon.primary
        )
    }
}
