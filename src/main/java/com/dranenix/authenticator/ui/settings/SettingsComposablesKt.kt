package com.dranenix.authenticator.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.components.AppTopBar
import com.dranenix.authenticator.ui.theme.color.LocalColors
import com.dranenix.authenticator.ui.theme.shape.LocalShapes
import com.dranenix.authenticator.ui.theme.typography.LocalTypography
import com.dranenix.authenticator.ui.util.isLargeScreen
import com.dranenix.authenticator.ui.util.modifier.enableTestTags
import com.dranenix.authenticator.ui.util.modifier.testTagWithPrefix
import androidx.compose.ui.text.font.FontWeight

/**
 * Trailing marker for freemium sections, tinted with the secondary icon color.
 */
@Composable
fun SettingsIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_freemium),
        contentDescription = stringResource(R.string.msg_settings),
        tint = LocalColors.current.icon.secondary,
    )
}

/**
 * The count is shown through toString, so 3 renders as "3". testTag serves as the prefix of the
 * badge's own tag.
 */
@Composable
fun SectionBadge(
    text: Int,
    testTag: String,
) {
    Text(
        text = text.toString(),
        modifier =
            Modifier
                .background(LocalColors.current.text.link, LocalShapes.current.circle)
                .padding(2.dp)
                // Keeps the badge at least as wide as it is tall.
                .layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    // Taking the larger side and centering the placeable makes the box square. For
                    // example, a 10×16 measurement becomes 16×16 and is placed at x=3, y=0, so a
                    // single digit on the circle shape forms a round badge.
                    val size = maxOf(placeable.width, placeable.height)
                    layout(size, size) {
                        placeable.placeRelative(
                            (size - placeable.width) / 2,
                            (size - placeable.height) / 2,
                        )
                    }
                }
                .testTagWithPrefix(testTag, "section_badge_text"),
        color = Color.White,
        style = LocalTypography.current.caption.regular.copy(fontWeight = FontWeight.Bold),
    )
}

@Composable
fun CopyrightText(
    copyright: CopyrightContent,
    modifier: Modifier,
) {
    Text(
        text = stringResource(R.string.copyright, copyright.versionName, copyright.year),
        modifier = modifier.testTag("copyright_text"),
        color = LocalColors.current.text.secondary,
        style = LocalTypography.current.body.small,
    )
}

@Composable
fun SettingsSection(
    item: SettingsSectionItem,
    modifier: Modifier,
    testTagPrefix: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(item.section.iconRes),
            contentDescription = stringResource(R.string.msg_settings),
            modifier = Modifier.size(24.dp),
            tint = LocalColors.current.icon.primary,
        )
        // weight(1f) gives the text column all the width left after the icon and the trailing
        // element, so a long title wraps instead of pushing the badge off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(item.section.titleRes),
                modifier = Modifier.fillMaxWidth().testTagWithPrefix(testTagPrefix, "section_title_text"),
                color = LocalColors.current.text.primary,
                style = LocalTypography.current.body.large,
            )
            // The description line is composed only when a description resource is present;
            // otherwise the title stands alone.
            item.description?.let { description ->
                Text(
                    text = stringResource(description),
                    modifier = Modifier.fillMaxWidth().testTagWithPrefix(testTagPrefix, "section_description_text"),
                    color = LocalColors.current.text.secondary,
                    style = LocalTypography.current.body.small,
                )
            }
        }
        // A non-null badge count takes precedence, so an item that is also a freemium feature
        // shows only the count. With neither, nothing trails the text.
        val badgeCount = item.badgeCount
        if (badgeCount != null) {
            SectionBadge(badgeCount, testTagPrefix)
        } else if (item.isFreemiumFeature) {
            SettingsIcon()
        }
    }
}

/**
 * Both handlers default to doing nothing, so a caller may leave them out.
 */
@Composable
fun SettingsScreen(
    state: SettingsState,
    modifier: Modifier = Modifier,
    onSectionClick: (SettingsSection) -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    Scaffold(
        modifier = modifier.enableTestTags(),
        topBar = {
            AppTopBar(
                title = { Text(stringResource(R.string.msg_settings)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                contentPadding = WindowInsets.statusBars.asPaddingValues(),
            )
        },
        snackbarHost = { SnackbarHost(it) },
    ) { padding ->
        val startPadding = if (isLargeScreen()) 32.dp else 16.dp
        // Large screens get wider insets: start 32 dp and end 40 dp, against 16 dp and 24 dp
        // otherwise. The end side is 8 dp wider than the start in both cases.
        val endPadding = if (isLargeScreen()) 40.dp else 24.dp
        val verticalPadding = 16.dp
        // The content padding adds the navigation-bar insets to 16 dp above and below, so the last
        // row clears the system navigation bar. The Scaffold padding accounts for the top bar.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding =
                WindowInsets.navigationBars
                    .add(WindowInsets(top = verticalPadding, bottom = verticalPadding))
                    .asPaddingValues(),
        ) {
            items(state.sections) { section ->
                SectionItemsContent(section, startPadding, verticalPadding, endPadding, onSectionClick)
            }
            item {
                CopyrightItemContent(startPadding, verticalPadding, endPadding, state)
            }
        }
    }
}
