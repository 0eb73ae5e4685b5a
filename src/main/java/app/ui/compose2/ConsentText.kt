/*
 * Formats the consent template with the two link texts, then locates each text inside the result
 * to style it and cover it with a URL link annotation. Each annotation gets its own remembered
 * LinkOpener, which starts a view intent for its URL on click. The whole string uses the caption
 * style in the secondary text color, and the link ranges add the link color and semibold weight.
 */
package app.ui.compose2

import com.dranenix.authenticator.R
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography

/**
 * The terms-of-service and privacy-policy consent line; each of the two link texts in it opens its
 * page in the browser.
 */
@Composable
fun ConsentText(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val firstLinkText = stringResource(R.string.consent_terms_of_service)
    val firstLinkTarget = stringResource(R.string.consent_terms_of_service_url)
    val secondLinkText = stringResource(R.string.consent_privacy_policy)
    val secondLinkTarget = stringResource(R.string.consent_privacy_policy_url)
    // The template must take the two link texts as its two format arguments, or the indexOf
    // lookups below cannot find them.
    val fullText = stringResource(R.string.consent_text, firstLinkText, secondLinkText)
    val textColors = LocalAppColors.current.text
    val linkStyle = SpanStyle(color = textColors.link, fontWeight = FontWeight.SemiBold)
    // The listeners are rebuilt only when the context or target changes.
    val firstListener = remember(context, firstLinkTarget) { LinkOpener(context, firstLinkTarget) }
    val secondListener = remember(context, secondLinkTarget) { LinkOpener(context, secondLinkTarget) }
    val annotatedText = buildAnnotatedString {
        append(fullText)
        // Uses the first occurrence of the link text, e.g. in 'Accept Terms and Privacy' the text
        // 'Terms' gives start 7 and end 12.
        val firstStart = fullText.indexOf(firstLinkText)
        val firstEnd = firstLinkText.length + firstStart
        addStyle(linkStyle, firstStart, firstEnd)
        addLink(LinkAnnotation.Url(firstLinkTarget, TextLinkStyles(linkStyle), firstListener), firstStart, firstEnd)
        // Searched from the start of fullText, independent of where the first link was found.
        val secondStart = fullText.indexOf(secondLinkText)
        val secondEnd = secondLinkText.length + secondStart
        addStyle(linkStyle, secondStart, secondEnd)
        addLink(LinkAnnotation.Url(secondLinkTarget, TextLinkStyles(linkStyle), secondListener), secondStart, secondEnd)
    }
    Text(
        text = annotatedText,
        modifier = modifier,
        style = LocalAppTypography.current.caption.regular.copy(color = textColors.secondary),
    )
}

/** Opens [url] in the browser when its link is clicked. */
private class LinkOpener(private val context: Context, private val url: String) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-Activity context such as the
        // application context.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
