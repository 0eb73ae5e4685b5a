package app.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.insets.topBarWindowInsets
import app.search.TopAppBar
import app.ui.buttons.ButtonColumn
import app.ui.buttons.ButtonsScope
import app.ui.layout.SurfaceScaffold
import com.dranenix.authenticator.R

/**
 * A screen of one message and its action buttons under it; with [showNavigationIcon] a top bar
 * with a back arrow calls [onNavigationClick] and shows [title].
 */
@Composable
fun ActionableContentScreen(
    modifier: Modifier = Modifier,
    showNavigationIcon: Boolean = false,
    onNavigationClick: () -> Unit = {},
    title: @Composable () -> Unit = {},
    bottomBar: @Composable ButtonsScope.() -> Unit,
    content: @Composable () -> Unit,
) {
    SurfaceScaffold(
        modifier = modifier,
        topBar = {
            if (showNavigationIcon) {
                TopAppBar(
                    title = title,
                    navigationIcon = {
                        IconButton(onClick = onNavigationClick, modifier = Modifier.testTag("navigate_back")) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.content_description_navigate_back)
                            )
                        }
                    },
                    windowInsets = topBarWindowInsets(WindowInsets.statusBars),
                )
            }
        },
        bottomBar = {
            ButtonColumn(modifier = Modifier.fillMaxWidth().padding(16.dp), content = bottomBar)
        },
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            content()
        }
    }
}
