/*
 * Shows collected log lines in a dialog, or a plain alert when there are none. The public entry
 * point only chooses between the two private composables by whether the list is empty. Every user
 * action leaves through the callbacks passed in, so the caller owns the log data and decides what
 * copying, clearing, sharing and dismissal do. In the list view, one scroll state is shared by the
 * lazy list and a coroutine that drives a fading down-arrow hint.
 */
package app.support.logs

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.dranenix.authenticator.R
import app.ui.buttons.CustomButton
import app.ui.compose.LpaAlertDialog
import app.ui.shapes.LocalLpaShapes

@Suppress("LongParameterList") // For Compose
@Composable
fun showLogViewer(
    logLines: List<String>,
    onCancel: () -> Unit,
    onCopy: () -> Unit,
    onClear: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list takes the alert path, so the list dialog is never shown without rows.
    if (logLines.isEmpty()) {
        showEmptyLogs(onCancel, modifier)
    } else {
        showLogList(logLines, onCancel, onCopy, onClear, onShare, modifier)
    }
}

@Suppress("LongParameterList") // For Compose
@Composable
private fun showLogList(
    logLines: List<String>,
    onCancel: () -> Unit,
    onCopy: () -> Unit,
    onClear: () -> Unit,
    onShare: () -> Unit,
    modifier: Modifier
) {
    // Back press or a tap outside the dialog calls onCancel, the same callback the empty-state
    // alert uses.
    Dialog(onDismissRequest = onCancel) {
        Surface(
            modifier = modifier.padding(vertical = 24.dp),
            shape = LocalLpaShapes.current.medium
        ) {
            Column {
                // Weight with fill = false lets a short log shrink to its content, while a long
                // log gets only the space left beside the button row, so the buttons stay on
                // screen.
                Box(modifier = Modifier.weight(1f, fill = false)) {
                    val listState = rememberLazyListState()
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        state = listState,
                        contentPadding = PaddingValues(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 28.dp)
                    ) {
                        // Each string becomes one lazily composed row, so only the visible lines
                        // are laid out even for a long log.
                        items(logLines) { line -> Text(text = line) }
                    }
                    // Hint shown while more log lines lie below the visible area
                    var showScrollHint by remember { mutableStateOf(false) }
                    // Aligning to the bottom of the Box makes the arrow overlay the last visible
                    // lines instead of taking a row of its own.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = showScrollHint,
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        Icon(imageVector = Icons.Default.KeyboardArrowDown, contentDescription = null)
                    }
                    // Keying on listState restarts the collector only if the state object changes.
                    // snapshotFlow emits each time canScrollForward flips, so the arrow fades in
                    // while lines remain below and fades out once the last line is reached.
                    LaunchedEffect(listState) {
                        snapshotFlow { listState.canScrollForward }.collect { showScrollHint = it }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    CustomButton(onClick = onCopy) { Text(text = stringResource(id = R.string.logs_copy)) }
                    // The weighted spacer pushes Clear and Share to the end, leaving Copy alone at
                    // the start.
                    Spacer(modifier = Modifier.weight(1f))
                    CustomButton(onClick = onClear) { Text(text = stringResource(id = R.string.logs_clear)) }
                    CustomButton(onClick = onShare) { Text(text = stringResource(id = R.string.logs_share)) }
                }
            }
        }
    }
}

@Composable
private fun showEmptyLogs(onCancel: () -> Unit, modifier: Modifier) {
    // Dismissing and confirming both call onCancel, so the empty state offers no action besides
    // closing.
    LpaAlertDialog(
        onDismissRequest = onCancel,
        message = stringResource(id = R.string.logs_empty),
        onConfirm = onCancel,
        modifier = modifier,
        confirmLabel = { Text("OK") }
    )
}
