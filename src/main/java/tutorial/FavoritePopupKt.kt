/*
 * Shows a tutorial popup at the top end of its window area. showPopup converts a dp offset to
 * pixels and hosts a Popup. showPopupText parses the popup type's HTML string resource into an
 * annotated message and draws it inside a tooltip surface. Only the content inside the surface
 * fades, driven by a transition state that starts hidden and targets visible.
 */
package tutorial

import android.text.Html
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import arrow.ArrowOffset
import app.extensions.toAnnotatedString
import app.theme.colors.LocalAppColors
import tooltip.TooltipSurface

@Composable
fun showPopup(
  popupType: PopupType,
  onEndTutorialClick: () -> Unit,
  modifier: Modifier,
  offset: DpOffset = DpOffset(16.dp, 28.dp),
  arrowOffset: ArrowOffset = ArrowOffset(8.dp, (-8).dp),
) {
  val density = LocalDensity.current
  // Remembered per offset and density; for example, DpOffset(16.dp, 28.dp) at density 2.0 becomes
  // IntOffset(32, 56).
  val popupOffset = remember(offset, density) {
    with(density) { IntOffset(offset.x.roundToPx(), offset.y.roundToPx()) }
  }
  // Starts hidden and targets visible so the popup fades in on first composition
  val visibleState = remember {
    MutableTransitionState(false).apply { targetState = true }
  }
  // With onDismissRequest null, no dismiss callback is attached, so the popup leaves the screen
  // only when the caller stops composing it.
  Popup(alignment = Alignment.TopEnd, offset = popupOffset, onDismissRequest = null) {
    showPopupText(visibleState, popupType, onEndTutorialClick, modifier, arrowOffset)
  }
}

@Composable
fun showPopupText(
  visibleState: MutableTransitionState<Boolean>,
  popupType: PopupType,
  onEndTutorialClick: () -> Unit,
  modifier: Modifier,
  arrowOffset: ArrowOffset = ArrowOffset(8.dp, (-8).dp),
) {
  // Parses the resource text as HTML, so markup in the string becomes spans that toAnnotatedString
  // turns into Compose styles.
  val spanned = Html.fromHtml(stringResource(popupType.messageRes), Html.FROM_HTML_MODE_COMPACT)
  val message = spanned.toAnnotatedString()
  val colors = LocalAppColors.current
  TooltipSurface(
    modifier.testTag("favorite_popup_container"),
    arrowOffset,
    colors.surface.inverse,
    Color.White,
    elevation = 8.dp,
  ) {
    // Both fades last 500 ms; the exit fade runs only if the caller sets visibleState's target
    // back to false.
    AnimatedVisibility(
      visibleState = visibleState,
      enter = fadeIn(animationSpec = tween(500)),
      exit = fadeOut(animationSpec = tween(500)),
    ) {
      FavoritePopupContent(message, popupType, onEndTutorialClick)
    }
  }
}
