/*
 * Holds the composable lambdas that the security checkup screen passes to its toolbar title
 * animation, back button and scroll divider crossfade. They are kept as vals on one object, so
 * every call site gets the same lambda instances.
 */
package com.dranenix.authenticator.ui.security.checkup

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import theme.LocalAppTheme
import app.theme.colors.LocalAppColors

object MitaLinComposables {
    /**
     * The receiver matches the content slot of AnimatedVisibility, so AnimatedStatusContent can
     * pass this lambda in directly.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(stringResource(R.string.security_check))
    }

    /**
     * The tint is read from LocalAppColors during composition, so the icon follows whichever
     * colors are provided there.
     */
    val navigateBackIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back),
            tint = LocalAppColors.current.icon.primary,
        )
    }

    // Divider shown once the list is scrolled, otherwise a 1dp placeholder of the same height
    val loadingIndicatorContent: @Composable (Boolean) -> Unit = { isLoading ->
        if (isLoading) {
            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppTheme.current.divider.color,
            )
        } else {
            // Crossfade calls this lambda with its current target state, so false gives this
            // spacer and true gives the divider.
            Spacer(
                modifier = Modifier.height(1.dp),
            )
        }
    }
}
