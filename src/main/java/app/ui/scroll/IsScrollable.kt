package app.ui.scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

/** True while the content of [scrollState] is longer than its viewport. */
@Composable
fun rememberIsScrollable(scrollState: ScrollState): State<Boolean> =
    remember(scrollState) { derivedStateOf { scrollState.maxValue > 0 } }
