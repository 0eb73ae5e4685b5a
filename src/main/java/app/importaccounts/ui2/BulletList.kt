/*
 * Lays out each AnnotatedString as a row holding its 1-based number label and then the text, and
 * stacks the rows in a column. Each label and each text gets a modifier from withResourceName,
 * built from the optional testTag and an index-based suffix, so every part of a row can be found
 * on its own. An empty list gives a column with no rows.
 */
package app.importaccounts.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.util.withResourceName

/**
 * Numbered list of [texts], one row per entry.
 */
@Composable
fun BulletList(
    texts: List<AnnotatedString>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    testTag: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        texts.forEachIndexed { index, text ->
            Row(
                modifier = Modifier.padding(start = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Index 0 shows "1." and index 2 shows "3.". This label keeps the default style;
                // only the entry text uses textStyle.
                Text(
                    text = "${index + 1}.",
                    modifier = Modifier.withResourceName(testTag, "bullet_${index}_text")
                )
                Text(
                    text = text,
                    modifier = Modifier.alignByBaseline().withResourceName(testTag, "${index}_text"),
                    style = textStyle,
                )
            }
        }
    }
}
