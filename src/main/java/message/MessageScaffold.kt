/*
 * Passes the message-page layouts on to app.ui.message unchanged. Screens get three
 * MessageScaffold overloads, chosen by whether the icon is a drawable resource or composable
 * content and by whether a card title is given, plus a text helper.
 */
package message

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.message.MessageScope

// The message page's parts (app.ui.message) under the package some screens import them from.

@Composable
fun MessageScaffold(
    modifier: Modifier,
    title: String?,
    contentDescription: String?,
    @DrawableRes icon: Int,
    cardTitle: String?,
    content: @Composable MessageScope.() -> Unit,
) = app.ui.message.MessageScaffold(modifier, title, contentDescription, icon, cardTitle, content)

/**
 * This overload takes the icon as composable content instead of a drawable id, and passes body by
 * name.
 */
@Composable
fun MessageScaffold(
    modifier: Modifier = Modifier,
    icon: @Composable ColumnScope.() -> Unit,
    title: String,
    body: @Composable MessageScope.() -> Unit,
) = app.ui.message.MessageScaffold(modifier, icon, title, body = body)

/** The page with its [icon] above the [title] and the [description]. */
@Composable
fun MessageScaffold(
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int,
    title: String,
    description: @Composable MessageScope.() -> Unit,
) = app.ui.message.MessageScaffold(modifier, iconRes = icon, title = title, content = description)

/**
 * By default the text has no line limit and carries neither tag.
 */
@Composable
fun MessageContentDefaults(text: String, maxLines: Int = Int.MAX_VALUE, testTag: String? = null, tag: String? = null) =
    app.ui.message.MessageContentDefaults(text, maxLines, testTag = testTag, tag = tag)
