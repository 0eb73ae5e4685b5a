/*
 * Shows a settings section as a Material 3 Scaffold: a TopAppBar holds the caller's title and a
 * back button, and the caller's rows fill a LazyColumn beneath it. The Scaffold's inner padding is
 * applied to that list, so the first row starts below the top bar and is not hidden by it.
 */
package app.ui.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** A settings section: a top bar with the title and a back button over a list of rows. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SectionScaffold(
    title: @Composable () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // The caller's modifier goes to the Scaffold only, and the list always fills the space the
    // Scaffold leaves.
    Scaffold(
        modifier = modifier,
        snackbarHost = snackbarHost,
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBackClick, modifier = Modifier.testTag("navigate_back")) {
                        // The navigate_back test tag sits on the IconButton, so tests click the
                        // button itself rather than this icon.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), content = content)
    }
}
