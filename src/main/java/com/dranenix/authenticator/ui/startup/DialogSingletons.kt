/*
 * Holds three fixed composable lambdas for a dialog: two alternative icons and a title text. Each
 * is created once in the object, so callers get the same lambda instance every time, while
 * strings, drawables and theme colour are resolved only when a lambda runs inside composition.
 */
package com.dranenix.authenticator.ui.startup

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R

object DialogSingletons {
    /**
     * Both icons share one content description and are tinted with the current theme's secondary
     * text colour.
     */
    val altIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_shield_check_outline_48),
            contentDescription = stringResource(R.string.title_backup_successful),
            tint = LocalAppColors.current.textStyles.secondary,
        )
    }
    val iconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_restore_blank_48),
            contentDescription = stringResource(R.string.title_backup_successful),
            tint = LocalAppColors.current.textStyles.secondary,
        )
    }
    val titleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.summary_backup_successful_update_root_device))
    }
}
