package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.buttons.ButtonSize
import app.util.withResourceName

/** An icon button showing [icon], tagged [testTag] for tests. */
@Composable
fun OutlinedButton(onClick: () -> Unit, testTag: String, icon: @Composable () -> Unit) = OutlinedButton(onClick, null, testTag, icon)

/** The button set's text button (app.ui.buttons.ButtonWithShape) with [icon] as its label, tagged [testTag]. */
@Composable
fun ButtonWithShape(size: ButtonSize, modifier: Modifier, contentPadding: PaddingValues, onClick: () -> Unit, testTag: String, icon: @Composable RowScope.() -> Unit) =
    app.ui.buttons.ButtonWithShape(onClick, modifier.withResourceName(testTag, null), size = size, contentPadding = contentPadding, text = "") {
        Row(verticalAlignment = Alignment.CenterVertically, content = icon)
    }
