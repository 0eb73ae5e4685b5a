package resource.text

import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

/**
 * Composable function that builds an [AnnotatedString] from a string resource, keeping its bold markup.
 *
 * When format arguments are given, the resource text is converted to HTML with [Html], formatted and
 * parsed back, so that the styling of the resource survives formatting. Bold [StyleSpan]s of the
 * result are then mapped to a bold [SpanStyle].
 *
 * @param id The [StringRes] resource ID containing the stylized text.
 * @param formatArgs Optional format arguments to inject into the string resource.
 *
 * @return An [AnnotatedString] with bold spans applied, or plain text if the resource has no spans.
 */
@Composable
fun createStyledText(
    @StringRes id: Int,
    vararg formatArgs: Any,
): AnnotatedString {
    // Read the configuration so the text is rebuilt on configuration changes.
    LocalConfiguration.current
    val resources = LocalContext.current.resources

    // getText already keeps the resource's spans, so no HTML round trip is needed without
    // arguments.
    val html = if (formatArgs.isEmpty()) {
        resources.getText(id)
    } else {
        // Formatting a CharSequence would drop its spans, so the text is formatted as HTML and
        // parsed back.
        val template = Html.toHtml(SpannedString(resources.getText(id)), 0)
        Html.fromHtml(template.format(*formatArgs), 0)
    }

    // A resource without markup may come back as a plain String with no spans to map.
    val spanned = html as? Spanned
        ?: return AnnotatedString(
            text = html.toString(),
        )

    // StyleSpan has no value equality, so entries are matched on their style field rather than
    // looked up as keys.
    val map = mapOf(StyleSpan(Typeface.BOLD) to SpanStyle(fontWeight = FontWeight.Bold))

    return buildAnnotatedString {
        // The plain text is appended whole, so span offsets from spanned apply unchanged.
        append(spanned.toString())
        spanned.getSpans(
            0,
            spanned.length,
            Any::class.java,
        ).forEach { span ->
            val styleSpan = span as? StyleSpan ?: return@forEach

            // Only bold is mapped, so italic and other StyleSpans are dropped.
            map.filter { (key, _) -> key.style == styleSpan.style }.values.firstOrNull()?.let {
                addStyle(
                    it,
                    start = spanned.getSpanStart(styleSpan),
                    end = spanned.getSpanEnd(styleSpan),
                )
            }
        }
    }
}

/** [createStyledText] under the name the reorder labels call. */
@Composable
fun styledResourceText(@StringRes id: Int, vararg formatArgs: Any): AnnotatedString = createStyledText(id, *formatArgs)
