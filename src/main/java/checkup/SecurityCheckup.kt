/*
 * Draws the security checkup: a ring-and-icon indicator, and a lazy list with a header counting
 * the open actions, one card per action, then an optional footer. Each card gets its title,
 * description and icon from resources. Its test tag is the action's name. Its clicks go through a
 * CheckupClickAction that holds both onAction and the item, so the caller learns which action was
 * tapped.
 */
package checkup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.security.checkup.CheckupIconState
import com.dranenix.authenticator.ui.security.checkup.CheckupItem
import kotlinx.collections.immutable.ImmutableList
import mitalin.MitaLinAction
import security.checkup.ui.CheckupClickAction
import security.checkup.ui.checkupCard
import security.checkup.ui.checkupHeader
import security.checkup.ui.stateIndicator

/** The checkup's progress ring and icon (the first commit's state indicator). */
@Composable
fun SecurityCheckupHeader(iconState: CheckupIconState, modifier: Modifier = Modifier) = stateIndicator(iconState, modifier)

/**
 * The checkup's list: its header item (how many actions are left) and one card per action. A
 * completed action's card is highlighted; an open one takes clicks when it is clickable. [footer]
 * follows the cards.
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
    // Wide screens space the items 16dp apart and narrow ones 8dp; the same gap sits between the
    // last card and the footer.
    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(if (isWideScreen) 16.dp else 8.dp),
    ) {
        // Keys must be unique across the list, because LazyColumn fails on a repeated key. They
        // keep each item's state with it when items move, and contentType lets items of the same
        // kind reuse each other's layout.
        items(items, key = { it.key }, contentType = { it.typeName }) { item ->
            when (item) {
                is CheckupItem.HeaderItem -> checkupHeader(item.remainingActions, item.allActions, Modifier.fillMaxWidth())
                is CheckupItem.ActionItem -> {
                    // The triple is ordered title, description, icon, which matches the order of
                    // checkupCard's parameters.
                    val (title, description, icon) = resources(item.action)
                    // The action's name doubles as the card's test tag, for example
                    // EnablePatternLock.
                    checkupCard(title, description, icon, item.isCompleted, item.isClickable, Modifier.fillMaxWidth(), item.action.name, CheckupClickAction(onAction, item))
                }
            }
        }
        // With no footer nothing is added, so the last card ends the list.
        footer?.let { item { it() } }
    }
}

/** An action's title, description and icon. */
private fun resources(action: MitaLinAction): Triple<Int, Int, Int> = when (action) {
    // The when has no else branch, so every action must be listed here; a new action fails to
    // compile until it gets its three resources.
    MitaLinAction.EnableFingerprint -> Triple(R.string.security_checkup_enable_fingerprint_title, R.string.security_checkup_enable_fingerprint_description, R.drawable.img_fingerprint)
    MitaLinAction.EnableFingerprintLogin -> Triple(R.string.security_checkup_enable_fingerprint_login_title, R.string.security_checkup_enable_fingerprint_login_description, R.drawable.ic_image_fingerprint)
    MitaLinAction.EnablePatternLock -> Triple(R.string.security_checkup_enable_pattern_lock_title, R.string.security_checkup_enable_pattern_lock_description, R.drawable.img_pattern)
    MitaLinAction.EnableCloudSync -> Triple(R.string.security_checkup_enable_cloud_sync_title, R.string.security_checkup_enable_cloud_sync_description, R.drawable.ic_cloudsync_success)
    MitaLinAction.EnableTapToReveal -> Triple(R.string.security_checkup_enable_tap_to_reveal_title, R.string.security_checkup_enable_tap_to_reveal_description, R.drawable.ic_security_checkup_promotion)
    MitaLinAction.EnableScreenshots -> Triple(R.string.security_checkup_enable_screenshots_title, R.string.security_checkup_enable_screenshots_description, R.drawable.ic_no_screenshots)
    MitaLinAction.UpdateAuthenticator -> Triple(R.string.security_checkup_update_authenticator_title, R.string.security_checkup_update_authenticator_description, R.drawable.upload_app)
    MitaLinAction.DisallowLogin -> Triple(R.string.security_checkup_disallow_login_title, R.string.security_checkup_disallow_login_description, R.drawable.mobile_diamond)
}
