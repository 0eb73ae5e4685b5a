/*
 * Stacks an 8dp gap above the next-passcode text for an item, centered across the full width.
 */
package app.home.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class AccountNameVisibility(
    val codeText: String?,
    val accountName: String
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gap sits inside the animated content, so it grows and collapses together with
            // the code instead of staying behind.
            Spacer(Modifier.height(8.dp))
            nextPasscodeText(codeText, null, accountName)
        }
    }
}
