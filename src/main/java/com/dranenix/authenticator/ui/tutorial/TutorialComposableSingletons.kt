package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

/**
 * Composable singletons used by the tutorial screen
 */
object TutorialComposableSingletons {
    // Title text
    val lambda2: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.onboarding_lastpass_title)
        )
    }

    // Back arrow icon of the navigate back button
    val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = R.string.content_description_navigate_back)
        )
    }

    // Tutorial button label
    val lambda4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.tutorial_tutorial_button_label)
        )
    }
}
