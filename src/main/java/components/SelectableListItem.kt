package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme.colors.LocalAppColors
import app.ui.buttons.RadioButton

/**
 * A row of a single-choice list: its text, and the button set's radio mark, checked where it is the
 * current choice; a tap anywhere on the row chooses it.
 */
@Composable
fun SelectableListItem(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    testTag: String,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier.clickable(onClick = onClick).then(modifier).testTag(testTag),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, modifier = Modifier.weight(1f), color = LocalAppColors.current.content.primary)
        RadioButton(selected = selected, modifier = Modifier, text = testTag)
    }
}
