/*
 * Composable lambda class for a lazy-list item that wraps the given content in HomeLayout.
 * isSelected is true only for the REPLACE_ACCOUNT_NAME placement strategy. The content is then
 * wrapped in ActionableContentLambda together with the item scope.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dranenix.authenticator.ui.home.CodePlacementStrategy

internal class ReplaceAccountNameItem(
    private val selected: Boolean,
    private val type: CodePlacementStrategy,
    private val content: @Composable () -> Unit
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        HomeLayout(
            scope,
            selected = selected,
            isSelected = type == CodePlacementStrategy.REPLACE_ACCOUNT_NAME,
            content = {
                ActionableContentLambda(1, content, scope)
            }
        )
    }
}
