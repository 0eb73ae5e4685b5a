package app.ui.message

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography

/**
 * Receiver of a message page's content slot, a centred column.
 */
interface MessageScope : ColumnScope

private class MessageScopeImpl(scope: ColumnScope) : MessageScope, ColumnScope by scope

/**
 * A message page: an optional head title above an icon, an optional card title and the message
 * content, centred.
 */
@Composable
fun MessageScaffold(
    modifier: Modifier = Modifier,
    title: String? = null,
    contentDescription: String? = null,
    @DrawableRes icon: Int,
    cardTitle: String? = null,
    content: @Composable MessageScope.() -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (title != null) {
            Text(
                text = title,
                style = LocalAppTypography.current.title.large,
                color = LocalAppColors.current.text.primary,
                textAlign = TextAlign.Center,
            )
        }
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(48.dp),
            tint = LocalAppColors.current.icon.primary,
        )
        if (cardTitle != null) {
            Text(
                text = cardTitle,
                style = LocalAppTypography.current.title.medium,
                color = LocalAppColors.current.text.primary,
                textAlign = TextAlign.Center,
            )
        }
        MessageScopeImpl(this).content()
    }
}

/**
 * A centred paragraph of a message page.
 */
@Composable
fun MessageScope.MessageContent(message: String, testTag: String) {
    Text(
        text = message,
        modifier = Modifier.testTag(testTag),
        style = LocalAppTypography.current.body.regular,
        color = LocalAppColors.current.text.primary,
        textAlign = TextAlign.Center,
    )
}

/**
 * A message page whose icon is drawn by [icon]: the icon, the [title] and the message, whichever
 * of [body], [bulletedList] and [description] the caller names it.
 */
@Composable
fun MessageScaffold(
    modifier: Modifier = Modifier,
    icon: @Composable ColumnScope.() -> Unit,
    title: String,
    body: (@Composable MessageScope.() -> Unit)? = null,
    bulletedList: (@Composable MessageScope.() -> Unit)? = null,
    description: (@Composable MessageScope.() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        icon()
        Text(
            text = title,
            style = LocalAppTypography.current.title.medium,
            color = LocalAppColors.current.text.primary,
            textAlign = TextAlign.Center,
        )
        val scope = MessageScopeImpl(this)
        body?.invoke(scope)
        bulletedList?.invoke(scope)
        description?.invoke(scope)
    }
}

/** The message page with its icon given as [iconRes] and its [title] below the icon. */
@Composable
fun MessageScaffold(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    content: @Composable MessageScope.() -> Unit,
) = MessageScaffold(modifier, null, null, iconRes, title, content)

/** The message page under the name some screens give it (see [MessageScaffold]). */
@Composable
fun MessageScreen(modifier: Modifier = Modifier, @DrawableRes iconRes: Int, title: String, content: @Composable MessageScope.() -> Unit) =
    MessageScaffold(modifier, iconRes = iconRes, title = title, content = content)

/**
 * A centred paragraph of a message page, at most [maxLines] long, tagged for tests by [testTag]
 * (or [description] or [tag], as callers name it).
 */
@Composable
fun MessageContentDefaults(
    text: String,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
    testTag: String? = null,
    description: String? = null,
    tag: String? = null,
) {
    Text(
        text = text,
        modifier = (testTag ?: description ?: tag)?.let { modifier.testTag(it) } ?: modifier,
        style = LocalAppTypography.current.body.regular,
        color = LocalAppColors.current.text.primary,
        textAlign = TextAlign.Center,
        maxLines = maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
