package app.ui.buttons

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.typography.LocalAppTypography

/** The text styles a button's label takes. */
enum class LabelKind { Bold4 }

/** A button's label: [text] in the style of its [kind]. */
@Composable
fun LabelContent(text: String, kind: LabelKind) = Text(
    text,
    style = when (kind) {
        LabelKind.Bold4 -> LocalAppTypography.current.body.bold
    },
)
