/*
 * Shows an issuer's icon, loaded asynchronously with Coil. While the image is loading, or if it
 * fails, a tile shows one character of the issuer name instead. The request is sized to the icon's
 * pixel size at the current density and crossfades over 100 ms. A successful image is clipped to
 * the small shape. Any other state calls renderIssuerLetter with letterOf(issuer). Both branches
 * share one sized modifier that carries the icon description.
 */
package app.zalnetec

import android.icu.text.BreakIterator
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import app.util.appendSuffix
import app.util.withResourceName
import ui.shapes.shapeCache
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.imageLoader
import coil.request.ImageRequest

object IssuerIcons {
    @Composable
    fun renderZalneTec(issuer: String, data: Any?, tag: String?) {
        // A null tag gives no description. Otherwise the suffix is appended to the tag.
        val iconDescription = tag?.let { appendSuffix(it, "icon_image") }
        val modifier = Modifier.size(IconSize.iconSize).withResourceName(iconDescription, null)
        val context = LocalContext.current
        // Converts to whole pixels for the request; for example, 24 dp at a density of 2.625 gives
        // 63 px.
        val px = LocalDensity.current.run { IconSize.iconSize.roundToPx() }

        SubcomposeAsyncImage(
            model = ImageRequest.Builder(context)
                .data(data)
                .crossfade(100)
                .size(px, px)
                .build(),
            contentDescription = null,
            modifier = Modifier,
            imageLoader = context.imageLoader,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            content = {
                if (painter.state is AsyncImagePainter.State.Success) {
                    // Only the decoded image gets the clip; the fallback tile is shaped by its own
                    // background.
                    SubcomposeAsyncImageContent(
                        modifier = modifier
                            .clip(shapeCache.current.small)
                    )
                } else {
                    renderIssuerLetter(letterOf(issuer), modifier, iconDescription)
                }
            })
    }

    // First letter or digit of the issuer in upper case, else its first character, else "?"
    private fun letterOf(issuer: String): String {
        val text = issuer.trim()
        // A blank or whitespace-only issuer gives "?".
        if (text.isEmpty()) return "?"

        // For example, "  acme bank" gives "A" and "3m" gives "3".
        val firstVisible = text.firstOrNull { it.isLetterOrDigit() }?.uppercaseChar()?.toString()
        if (firstVisible != null) return firstVisible

        // With no letter or digit, takes the first grapheme cluster so an emoji or combined mark
        // stays whole; for example, "★ ★" gives "★".
        val bi = BreakIterator.getCharacterInstance().apply { setText(text) }
        val end = bi.next()
        // The text is not empty here, so the DONE guard only falls back to "?".
        return if (end == BreakIterator.DONE) "?" else text.substring(bi.first(), end)
    }

    @Composable
    fun renderIssuerLetter(text: String, modifier: Modifier, iconDescription: String?) {
        val colors = LocalAppColors.current

        val iconModifier =
            modifier.background(colors.background.letterIcon, shapeCache.current.small)

        Box(iconModifier, contentAlignment = Alignment.Center) {
            // One line without soft wrapping keeps the single character from wrapping inside the
            // 24 dp tile.
            Text(
                modifier = Modifier.withResourceName(iconDescription, "char_text"),
                text = text,
                color = colors.text.letterIcon,
                style = LocalAppTypography.current.caption.regular,
                lineHeight = 22.sp,
                maxLines = 1,
                softWrap = false
            )
        }
    }
}
