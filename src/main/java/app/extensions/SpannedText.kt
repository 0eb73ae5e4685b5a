/*
 * Holds Compose helpers. One is a remembered flag for scrolling past the fifth item. The other
 * converts an Android Spanned into an AnnotatedString by copying its plain text, then re-adding
 * bold, italic, underline and foreground colour spans at the same ranges.
 */
package app.extensions

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun LazyListState.rememberScrolledPastState(): State<Boolean> = remember(this, 5) {
    // Index 6 is the first value that counts as scrolled past; index 5 still gives false.
    derivedStateOf { firstVisibleItemIndex > 5 }
}

fun Spanned.toAnnotatedString(): AnnotatedString {
    val builder = AnnotatedString.Builder(toString())
    // Querying with Object returns every span over the whole text, whatever its type.
    val spans = getSpans(0, length, Object::class.java)
    spans.forEach { span ->
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        // Span types other than the three handled here are ignored, so their styling is lost.
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> builder.addStyle(
                    SpanStyle(fontStyle = FontStyle.Italic),
                    start,
                    end,
                )
                Typeface.BOLD_ITALIC -> builder.addStyle(
                    SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic),
                    start,
                    end,
                )
            }
            is UnderlineSpan -> builder.addStyle(
                SpanStyle(textDecoration = TextDecoration.Underline),
                start,
                end,
            )
            is ForegroundColorSpan -> builder.addStyle(
                SpanStyle(color = Color(span.foregroundColor)),
                start,
                end,
            )
        }
    }
    // Styles apply in span order over identical character offsets, since the builder starts from
    // the same text.
    return builder.toAnnotatedString()
}
