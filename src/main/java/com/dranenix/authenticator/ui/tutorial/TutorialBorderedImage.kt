/*
 * Draws a tutorial illustration that fills the available width and is inset by 16 dp, clipped to
 * the medium shape from shapeCache and outlined with a 1 dp primary border. It has no content
 * description, so accessibility services treat it as decorative.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.util.withResourceName
import ui.shapes.shapeCache

@Composable
internal fun TutorialBorderedImage(testTag: String, painter: Painter) {
    Image(
        painter = painter,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(shapeCache.current.medium)
            .border(1.dp, LocalAppColors.current.border.primary, shapeCache.current.medium)
            .withResourceName(testTag, null),
        contentScale = ContentScale.FillWidth,
        contentDescription = null
    )
}
