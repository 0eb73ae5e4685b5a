/*
 * Lays out the body of a tutorial popup: a white message text above a row that holds a two-page
 * indicator and an end-tutorial button. The text reports its measured pixel width into shared
 * state. That width is converted to dp and used as the row's width, so the row lines up under the
 * text. The active page comes from the popup type's ordinal.
 */
package tutorial

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import indicator.PagerIndicator

@Composable
internal fun AnimatedVisibilityScope.FavoritePopupContent(
  message: AnnotatedString,
  popupType: PopupType,
  onEndTutorialClick: () -> Unit,
) {
  Column {
    val density = LocalDensity.current
    // Holds the text width in pixels; it starts at 0, so the row has zero width until the first
    // measurement arrives.
    val textWidth = remember { mutableIntStateOf(0) }
    // Keyed on density so the pixel-to-dp conversion is redone when density changes; for example,
    // 300 px at density 2.0 gives 150 dp.
    val textWidthDp = remember(density) {
      derivedStateOf { with(density) { textWidth.intValue.toDp() } }
    }
    // onSizeChanged sits before padding, so the measured width includes the 16 dp side paddings.
    Text(
      text = message,
      modifier = Modifier
        .onSizeChanged { textWidth.intValue = it.width }
        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 4.dp)
        .testTag("favorite_popup_text"),
      color = Color.White,
      fontSize = 16.sp,
      lineHeight = 24.sp,
    )
    // The button row takes the measured width of the text above it
    Row(
      modifier = Modifier
        .width(textWidthDp.value)
        .padding(start = 16.dp, end = 8.dp, bottom = 4.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // The popup type's ordinal picks the active dot, so a type's position in its enum decides
      // which of the two pages is lit.
      PagerIndicator(
        2,
        popupType.ordinal,
        activeColor = Color.White,
        inactiveColor = Color.White.copy(alpha = 0.38f),
      )
      // Content comes from the shared PopupButtonHolder lambda, which shows the upper-cased
      // confirm text.
      TextButton(
        onClick = onEndTutorialClick,
        modifier = Modifier.testTag("favorite_popup_end_tutorial"),
        colors = ButtonDefaults.textButtonColors(contentColor = Color.White),
        content = PopupButtonHolder.buttonContent,
      )
    }
  }
}
