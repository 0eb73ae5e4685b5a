package checkup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.security.checkup.CheckupIconState
import com.dranenix.authenticator.ui.security.checkup.CheckupItem
import kotlinx.collections.immutable.ImmutableList
import mitalin.MitaLinAction

/** The checkup's progress ring: the share of completed actions, full when none is left. */
@Composable
fun SecurityCheckupHeader(iconState: CheckupIconState, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            progress = { iconState.progress() },
            modifier = Modifier.size(130.dp).testTag("checkup_progress"),
            color = LocalAppColors.current.icon.success,
            strokeWidth = 8.dp,
        )
    }
}

/**
 * The checkup's list: its header item (how many actions are left) and one row per action. A row
 * takes clicks only while its action is not completed and is clickable; [footer] follows the rows.
 */
@Composable
fun SecurityCheckupList(
    items: ImmutableList<CheckupItem>,
    modifier: Modifier,
    isWideScreen: Boolean,
    listState: LazyListState,
    contentPadding: PaddingValues,
    footer: (@Composable () -> Unit)?,
    onAction: (MitaLinAction) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(if (isWideScreen) 16.dp else 8.dp),
    ) {
        items(items, key = { it.key }, contentType = { it.typeName }) { item ->
            when (item) {
                is CheckupItem.HeaderItem -> CheckupHeaderText(item)
                is CheckupItem.ActionItem -> CheckupActionRow(item, onAction)
            }
        }
        footer?.let { item { it() } }
    }
}

@Composable
private fun CheckupHeaderText(item: CheckupItem.HeaderItem) {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.security_checkup_header),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.heading.small,
        )
        // None left reads first, so 0 of 0 is the no-action text; all left names the total.
        Text(
            when (item.remainingActions) {
                0 -> stringResource(R.string.security_checkup_description_no_action_needed)
                item.allActions -> stringResource(R.string.security_checkup_description_all_action_needed, item.allActions)
                else -> stringResource(R.string.security_checkup_description_partial_action_needed, item.remainingActions)
            },
            modifier = Modifier.testTag("header_description_text"),
            color = LocalAppColors.current.text.primary,
            style = LocalAppTypography.current.body.regular,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun CheckupActionRow(item: CheckupItem.ActionItem, onAction: (MitaLinAction) -> Unit) {
    val (title, description) = texts(item.action)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = item.isClickable && !item.isCompleted) { onAction(item.action) }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .testTag("checkup_item_${item.action.name}"),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.weight(1f)) {
            Text(stringResource(title), color = LocalAppColors.current.text.primary, style = LocalAppTypography.current.body.emphasized)
            // A completed action shows only its title.
            if (!item.isCompleted) {
                Text(stringResource(description), color = LocalAppColors.current.text.secondary, style = LocalAppTypography.current.body.small)
            }
        }
        if (item.isCompleted) {
            Text(stringResource(R.string.security_checkup_done), color = LocalAppColors.current.text.success)
        }
    }
}

private fun texts(action: MitaLinAction): Pair<Int, Int> = when (action) {
    MitaLinAction.EnableFingerprint -> R.string.security_checkup_enable_fingerprint_title to R.string.security_checkup_enable_fingerprint_description
    MitaLinAction.EnableFingerprintLogin -> R.string.security_checkup_enable_fingerprint_login_title to R.string.security_checkup_enable_fingerprint_login_description
    MitaLinAction.EnablePatternLock -> R.string.security_checkup_enable_pattern_lock_title to R.string.security_checkup_enable_pattern_lock_description
    MitaLinAction.EnableCloudSync -> R.string.security_checkup_enable_cloud_sync_title to R.string.security_checkup_enable_cloud_sync_description
    MitaLinAction.EnableTapToReveal -> R.string.security_checkup_enable_tap_to_reveal_title to R.string.security_checkup_enable_tap_to_reveal_description
    MitaLinAction.EnableScreenshots -> R.string.security_checkup_enable_screenshots_title to R.string.security_checkup_enable_screenshots_description
    MitaLinAction.UpdateAuthenticator -> R.string.security_checkup_update_authenticator_title to R.string.security_checkup_update_authenticator_description
    MitaLinAction.DisallowLogin -> R.string.security_checkup_disallow_login_title to R.string.security_checkup_disallow_login_description
}
