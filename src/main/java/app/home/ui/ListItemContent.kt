/*
 * Renders one home-list row inside a Box and picks the layout from the ListItem subtype: a
 * collapsible header or a TOTP account row. The item, selection flag, generator, placement
 * strategy and callbacks are captured at construction. The object is then invoked as a composable
 * with the BoxScope. Header taps send the item id to onFirstClick. Account-row taps send it to
 * onThirdClick, and the code-challenge click and dismiss go to onSecondClick and onDismiss.
 */
package app.home.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home.ui.HeaderRow.HeaderContent
import totp.OtpGenerator
import com.dranenix.authenticator.ui.home.CodePlacementStrategy
import com.dranenix.authenticator.ui.home.ListItem
import com.dranenix.authenticator.ui.home.toStorageKey

internal class ListItemContent(
    private val item: ListItem,
    private val isSelected: Boolean,
    private val appearance: OtpGenerator,
    private val type: CodePlacementStrategy,
    private val onFirstClick: (Int) -> Unit,
    private val onSecondClick: (Int) -> Unit,
    private val onThirdClick: (Int) -> Unit,
    private val onDismiss: () -> Unit
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        when (item) {
            is ListItem.Header -> {
                // Selected headers get a 16 instead of a 12 dropdown icon. HeaderContent turns
                // this into dp.
                val iconSize = if (isSelected) 16f else 12f

                // Keyed on item.id, so the click lambda is rebuilt when the header id changes and
                // is otherwise reused across recompositions.
                val backAction =
                    remember(item.id) { { onFirstClick(item.id) } }

                // fillMaxSize makes the whole cell tappable with no ripple. Because padding comes
                // after clickable, the padded margin still receives taps.
                HeaderContent(
                    title = item.title,
                    isCollapsed = item.isCollapsed,
                    iconSize = iconSize,
                    testTag = item.toStorageKey(),
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(interactionSource = null, indication = null, onClick = backAction)
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
                )
            }

            is ListItem.TotpAccount -> {
                // Account rows use 24 when selected and 16 otherwise.
                val iconSize = if (isSelected) 24f else 16f

                // These remember calls have no keys, so each lambda is created once per
                // composition slot and the same instance is passed on every recomposition.
                val callOnSecondClick = remember { { onSecondClick(item.id) } }
                val callOnThirdClick = remember { { onThirdClick(item.id) } }
                val callOnDismiss = remember { { onDismiss() } }

                // The whole row is tappable through onThirdClick with no indication, while the
                // code challenge has its own click and dismiss callbacks. toStorageKey supplies
                // the testTag.
                nextCodeItem(
                    account = item,
                    appearance = appearance,
                    type = type,
                    testTag = item.toStorageKey(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = null,
                            indication = null,
                            onClick = callOnThirdClick
                        ),
                    iconSize = iconSize,
                    onCodeChallengeClick = callOnSecondClick,
                    onCodeChallengeDismiss = callOnDismiss
                )
            }
        }
    }
}
