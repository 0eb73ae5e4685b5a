/*
 * Holds two composable lambdas, a back label and a back-arrow icon, created once in an object so
 * callers can pass them as slot content without building new lambdas on each call.
 */
package com.dranenix.authenticator.ui.auth_history

import com.dranenix.authenticator.R
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object AuthHistoryComposables {
    val textLambda: @Composable () -> Unit = { Text(stringResource(R.string.authentication_history_back)) }
    /**
     * AutoMirrored makes the arrow flip in right-to-left layouts.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(
                R.string.pin_delete
            )
        )
    }
}
