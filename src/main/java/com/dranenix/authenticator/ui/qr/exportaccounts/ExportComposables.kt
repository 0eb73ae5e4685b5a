/*
 * Holds one shared composable lambda that draws an icon whose content description is the cancel
 * string, used as a button's content.
 */
package com.dranenix.authenticator.ui.qr.exportaccounts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.R

object ExportComposables {
  val contentLambda = @Composable {
    Icon(
      imageVector = F0.a_2.a(),
      contentDescription = stringResource(R.string.cancel)
    )
  }
}
