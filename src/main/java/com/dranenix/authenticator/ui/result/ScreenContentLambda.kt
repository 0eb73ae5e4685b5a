/*
 * Picks the content to compose from an index and an untyped receiver. Indexes 0, 1 and 2 wrap the
 * result, settings and transfer-accounts content in SharedUtils.showDarkThemeSurface. Any other
 * index treats the receiver as a TutorialContentItem and passes its resolved title to X3_2.b. If
 * the receiver does not match the index, the cast throws ClassCastException.
 */
package com.dranenix.authenticator.ui.result

import E0.X3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dranenix.authenticator.ui.settings.SettingsFragment
import com.dranenix.authenticator.ui.settings.SettingsScreenContent
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsContent
import com.dranenix.authenticator.ui.settings.section.transferaccounts.TransferAccountsSectionFragment
import com.dranenix.authenticator.ui.tutorial.TutorialContentItem
import common.mlkit.SharedUtils

class ScreenContentLambda(
    val index: Int,
    val receiver: Any,
) {
    @Composable
    operator fun invoke() {
        // Negative indexes and anything above 2 also land in the else branch.
        when (index) {
            0 -> SharedUtils.showDarkThemeSurface {
                ResultContentLambda(receiver as ResultFragment)()
            }

            1 -> SharedUtils.showDarkThemeSurface {
                SettingsScreenContent(receiver as SettingsFragment)()
            }

            2 -> SharedUtils.showDarkThemeSurface {
                TransferAccountsContent(receiver as TransferAccountsSectionFragment)()
            }

            else -> {
                val contentItem = receiver as TutorialContentItem
                X3_2.b(stringResource(contentItem.title))
            }
        }
    }
}
