package app.help

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.help.items.Item
import app.help.items.ItemRow
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.layout.SectionHeader
import app.ui.sheet.Toolbar
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import com.dranenix.authenticator.R

/**
 * Main composable for the help sheet.
 * @param modifier Modifier for the root container
 * @param items List of help items to display
 * @param onItemClick Callback when an item is tapped
 * @param onDismiss Callback when the sheet is closed
 */
@Composable
fun HelpSheet(
    modifier: Modifier,
    items: List<Item> = listOf(
        Item("What Is Acme Authenticator", R.drawable.help_what_is, R.string.help_sheet_what_is, R.string.help_sheet_what_is_url, "option_what_is_lpa"),
        Item("Add An Account", R.drawable.help_add_account, R.string.help_sheet_add_an_account, R.string.help_sheet_add_an_account_url, "option_add_an_account"),
        Item("Add Your Acme Account", R.drawable.help_vault, R.string.help_sheet_add_your_account, R.string.help_sheet_add_your_account_url, "option_vault"),
        Item("Restore From Backup", R.drawable.help_restore, R.string.help_sheet_restore_backup, R.string.help_sheet_restore_backup_url, "option_restore_backup"),
        Item("Import Accounts", R.drawable.help_import, R.string.help_sheet_import_accounts, R.string.help_sheet_import_accounts_url, "option_import_accounts"),
        Item("Enable Passwordless Login", R.drawable.help_passwordless, R.string.help_sheet_passwordless, R.string.help_sheet_passwordless_url, "option_passwordless"),
    ),
    onItemClick: (url: String, trackingName: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Radius in dp for the two top corners only; the bottom corners stay square.
    val c = 12f
    SectionHeader(
        modifier = modifier,
        shape = RoundedCornerShape(topStart = c.dp, topEnd = c.dp),
        containerColor = LocalAppColors.current.background.sheet,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth() ) {
            // Toolbar
            Toolbar(
                modifier = Modifier.fillMaxWidth().windowInsetsPadding(WindowInsets.statusBars),
                title = stringResource(R.string.help_sheet_title),
                tag = "help_sheet",
                onClose = onDismiss
            )

            // Items list
            HelpSheetItems(
                items = items,
                onItemClick = onItemClick,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = WindowInsets.navigationBars
                    .add(WindowInsets(16.dp, 16.dp, 16.dp, 16.dp))
                    .asPaddingValues(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            )
        }}

    )

}

/**
 * List of help sheet items.
 * @param items List of items to display
 * @param onItemClick Callback when an item is tapped
 * @param modifier Modifier for the list container
 * @param contentPadding Padding for list content
 * @param verticalArrangement Arrangement of items vertically
 * @param horizontalAlignment Alignment of items horizontally
 */
@Composable
fun HelpSheetItems(
    items: List<Item>,
    onItemClick: (url: String, trackingName: String) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues,
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal,
) {
    // Captured here because the click lambdas run outside composition, where stringResource cannot
    // be called, and must resolve strings through Context.getString.
    val context = LocalContext.current

    // The content padding is the navigation bar insets plus 16 dp on each side. With a 48 dp
    // navigation bar the bottom padding is 64 dp, so the last row clears the bar.
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // No keys are given, so per-row remembered state follows the position. Reordering the list
        // moves that state to different items.
        items(
            count = items.size,
        ) { index ->
            // Information to display
            val item = items[index]
            // The modifier of the current item
            val itemModifier = Modifier.fillMaxWidth()
            // The click action (do not recreate lambda each recomposition)
            val clickAction = remember(onItemClick, context, item) {
                {
                    // The string passed as the url is resolved from item.urlResId at click time,
                    // so it follows the current configuration.
                    onItemClick(context.getString(item.urlResId), item.trackingName)
                }
            }

            // A null content description leaves ItemRow's own text as what accessibility services
            // read.
            ItemRow(
                item = item,
                modifier = itemModifier,
                contentDescription = null,
                onClick = clickAction
            )
        }
        // A single footer after all help rows, so it scrolls with the list instead of staying
        // pinned.
        item {
           // The centre link reuses onItemClick, so it is tracked and opened through the same path
           // as the rows.
           val onCenterClick = remember(onItemClick, context) {{ onItemClick( context.getString(R.string.visit_lastpass_center_url), "" ) }}
            // Both the interaction source and the indication are null, so a tap shows no ripple or
            // pressed state.
            Text(
                text = stringResource(R.string.help_sheet_visit_center),
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .clickable(
                        interactionSource = null,
                        indication = null,
                        onClick = onCenterClick,
                    )
                    .then(Modifier.testTag("visit_lastpass_center_action_text")),
                color = LocalAppColors.current.text.link,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.body.regular,
            )
        }
    }
}
