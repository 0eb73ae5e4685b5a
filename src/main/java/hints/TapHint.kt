package hints

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tutorial.PopupType
import tutorial.showPopup

/** The favourites tutorial's pages under the name Home's rows import. */
typealias TapHintType = PopupType

/** The favourites tutorial's popup (tutorial.showPopup) under the name Home's rows call. */
@Composable
fun TapHint(type: TapHintType, onEndTutorialClick: () -> Unit, modifier: Modifier) = showPopup(type, onEndTutorialClick, modifier)
