/*
 * Shows an options list in a LazyColumn, where the caller's content builds the rows through
 * OptionsListScopeImpl.
 */
package app.settings.options

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier

internal object OptionsScreen {
    @Composable
    fun show(modifier: Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues, content: OptionsScope.() -> Unit) {
        // Keeps the latest content lambda, so the list lambda below can stay the same instance
        // across recompositions and still call the newest content.
        val currentContent = rememberUpdatedState(content)
        val listContent by remember {
            // The derivation reads no state, so it computes once; content is read only when the
            // list runs this lambda, which wraps the list scope in a new OptionsListScopeImpl each
            // time.
            derivedStateOf<LazyListScope.() -> Unit> {
                { currentContent.value(OptionsListScopeImpl(this)) }
            }
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            state = state,
            content = listContent,
        )
    }
}
