/*
 * Renders the add-account picker: a scaffold whose top bar holds the search field and whose body
 * lists pairing options and suggested sites, plus a row composable for each option kind.
 * SuggestedSitesList filters sites by the search text held in AddAccountState and only forwards
 * callbacks, so the caller owns that state and must pass new text back for the filter to run
 * again.
 */
package com.dranenix.authenticator.ui.pairing.options

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.LocalColors
import com.dranenix.authenticator.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import app.util.withResourceName
import app.ui.layout.SurfaceScaffold
import typography.LocalTypography

/**
 * Stateless screen: each event goes to a lambda that does nothing by default, and the defaults
 * list every enum entry of both option kinds.
 */
@Composable
fun SuggestedSitesList(
    state: AddAccountState,
    modifier: Modifier = Modifier,
    pairingOptions: ImmutableList<PairingOption> = PairingOption.entries.toPersistentList(),
    siteOptions: ImmutableList<SuggestedSiteOption> = SuggestedSiteOption.entries.toPersistentList(),
    onPairingOptionSelected: (PairingOption) -> Unit = {},
    onSuggestedSiteOptionClicked: (SuggestedSiteOption) -> Unit = {},
    onSearchTextChanged: (String) -> Unit = {},
    onSearchTextCleared: () -> Unit = {},
    onSearchModeEnabled: () -> Unit = {},
    onSearchModeDisabled: () -> Unit = {},
    onNavigationButtonClick: () -> Unit = {},
) {
    // The generic option is always kept, whatever the search text
    val filteredOptions = remember(siteOptions, state.searchText) {
        // Titles match when they contain the search text, ignoring case; partial text matches
        // any site whose title includes it. An empty search keeps every site.
        siteOptions.filter { site ->
            site.title.contains(state.searchText, true) || site == SuggestedSiteOption.GENERIC
        }
    }

    // The search callbacks are renamed here: tapping search enables search mode and the keyboard
    // action disables it. Arguments to OptionsListContent are positional, so their order must
    // match its parameters; it gets both the filtered and the full site list, plus the scaffold's
    // padding.
    SurfaceScaffold(
        modifier = modifier,
        topBar = {
            OptionsSearchContent(
                state = state,
                onTextChange = onSearchTextChanged,
                onClearClick = onSearchTextCleared,
                onSearchClick = onSearchModeEnabled,
                onImeAction = onSearchModeDisabled,
                onNavigationClick = onNavigationButtonClick,
            )
        },
        bottomBar = {},
        content = { padding ->
            OptionsListContent(
                state,
                filteredOptions,
                onSuggestedSiteOptionClicked,
                pairingOptions,
                onPairingOptionSelected,
                onSearchModeEnabled,
                siteOptions,
                padding,
            )
        }
    )

}

/**
 * Row for one pairing option: a tinted icon, a 16 dp gap, then the title resolved through
 * stringResource, because a PairingOption title is a resource id while site titles are plain
 * strings.
 */
@Composable
fun PairingOptionContent(
    item: PairingOption,
    modifier: Modifier,
    tag: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(item.icon),
            contentDescription = stringResource(R.string.pairing_options),
            tint = LocalColors.current.icon.primary
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f makes the title fill the width left in the row after the icon and gap.
        Text(
            text = stringResource(item.title),
            modifier = Modifier.weight(1f).withResourceName(tag, "title_text"),
            color = LocalColors.current.text.secondary,
            style = LocalTypography.current.title.medium
        )
    }
}

/**
 * Row for one suggested site, laid out like PairingOptionContent with a 16 dp gap and a weighted
 * title.
 */
@Composable
fun SuggestedSiteItemContent(
    item: SuggestedSiteOption,
    modifier: Modifier,
    tag: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // GENERIC has no logo or name of its own, so it shows a tinted fallback icon and the
        // other-site string, styled like a pairing option; every other site shows its own image
        // untinted and its literal title.
        if (item != SuggestedSiteOption.GENERIC) {
            Image(
                painter = painterResource(item.icon),
                contentDescription = stringResource(id = R.string.pairing_options)
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = item.title,
                modifier = Modifier.weight(1f).withResourceName(tag, "title_text"),
                color = LocalColors.current.text.primary,
                style = LocalTypography.current.body.large
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.other_24px),
                contentDescription = stringResource(id = R.string.pairing_options),
                tint = LocalColors.current.icon.primary
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                text = stringResource(id = R.string.other_site),
                modifier = Modifier.weight(1f).withResourceName(tag, "title_text"),
                color = LocalColors.current.text.secondary,
                style = LocalTypography.current.title.medium
            )
        }
    }
}
