/*
 * Supplies Compose content for two fragments. Index 0 renders the import accounts screen and any
 * other index the manual entry screen, both inside LPTheme, with target cast to the fragment its
 * branch expects.
 */
package app.importaccounts.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.LPTheme
import app.map.compose.Y_2
import app.map.compose.o0_2
import com.dranenix.authenticator.ui.importaccounts.ImportAccountsFragment
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryContent
import com.dranenix.authenticator.ui.pairing.manual.ManualEntryFragment
import s0.O_2

class ImportAccountsLambda(
    val callbackIndex: Int,
    val target: Any
) {

    @Composable
    fun Content() {
        when(callbackIndex) {
            0 -> LPTheme {
                (target as ImportAccountsFragment).run {
                    // The fragment's own methods are passed as bound references, so option clicks,
                    // the suggest-app button and the back arrow all call back into that fragment.
                    ImportAccountsContent(
                        modifier = Modifier.fillMaxSize(),
                        onOptionClick = ::handleOptionClick,
                        suggestAppClick = ::composeSuggestAnAppEmail,
                        navigateUpClick = ::navigateUp
                    )
                }
            }
            else -> LPTheme {
                (target as ManualEntryFragment).run { ManualEntryContent() }
            }
        }
    }

    fun update(node: Y_2, value: O_2) {
        o0_2.a(node, target as K4.a_2, value)
    }
}
