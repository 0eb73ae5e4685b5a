package app.ui.actionable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.arrangement.ContentArrangement
import app.ui.buttons.ButtonColumn
import app.ui.buttons.ButtonsScope

/**
 * A scrollable screen body: the content, the action buttons and the terms on top of each other,
 * then the footer, placed by [verticalArrangement].
 */
@Composable
fun ActionableContentLayout(
    modifier: Modifier = Modifier,
    verticalArrangement: ContentArrangement = ContentArrangement.SpaceBetween,
    content: @Composable ButtonsScope.() -> Unit,
    actions: @Composable ButtonsScope.() -> Unit = {},
    terms: @Composable ColumnScope.() -> Unit = {},
    footer: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
        verticalArrangement = verticalArrangement.arrangement,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ButtonColumn(content = content)
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            ButtonColumn(content = actions)
            terms()
            footer()
        }
    }
}
