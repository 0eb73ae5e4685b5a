/*
 * Draws the sort picker as a sheet. SortSheet stacks a toolbar over an option list inside a header
 * surface with rounded top corners, and SortOptionsList draws one selectable row per option. Both
 * composables are stateless: the caller passes a SortDialogState, a tapped row's option comes back
 * out through onSortClick, and the toolbar's close action calls onDismiss.
 */
package com.dranenix.authenticator.ui.sort

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.layout.SectionHeader
import app.theme.colors.LocalAppColors
import app.ui.sheet.SelectableOption
import app.ui.sheet.Toolbar

@Composable
fun SortSheet(
    uiState: SortDialogState,
    modifier: Modifier,
    onSortClick: (option: SortOption) -> Unit,
    onDismiss: () -> Unit
) {
  // Only the top two corners are rounded, 12dp each. The caller's modifier also gains status bar
  // padding.
  SectionHeader(
    modifier = modifier.statusBarsPadding(),
    shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    containerColor = LocalAppColors.current.surface.primary
  ) {
    Column(modifier = Modifier.fillMaxWidth()) {
      // Closing from the toolbar calls onDismiss directly and never passes through onSortClick, so
      // dismissing leaves the selection unchanged.
      Toolbar(
        modifier = Modifier
          .fillMaxWidth()
          .windowInsetsPadding(WindowInsets.statusBars),
        title = stringResource(id = R.string.sort_dialog_title),
        tag = "sort_dialog",
        onClose = onDismiss
      )
      // Insets are summed side by side, so the list is padded by the navigation bar plus 8dp at
      // top and bottom. With a 48dp bottom navigation bar, the bottom padding is 56dp, which lets
      // the last row scroll clear of the bar.
      SortOptionsList(
        options = uiState.sortOptions,
        selectedOption = uiState.selectedSortOption,
        onSelect = onSortClick,
        modifier = Modifier.fillMaxWidth(),
        contentPadding = WindowInsets.navigationBars
          .add(WindowInsets(left = 0.dp, top = 8.dp, right = 0.dp, bottom = 8.dp))
          .asPaddingValues()
      )
    }
  }
}

@Composable
fun SortOptionsList(
  options: List<SortOption>,
  selectedOption: SortOption?,
  onSelect: (option: SortOption) -> Unit,
  modifier: Modifier,
  contentPadding: PaddingValues
) {
  LazyColumn(
    modifier = modifier,
    contentPadding = contentPadding
  ) {
    // Rows are built by index with no key, so a row's identity follows its position in options.
    items(options.size) { index ->
      val option = options[index]
      // A row is marked selected only when its option equals selectedOption, so a null selection
      // leaves every row unselected.
      SelectableOption(
        text = stringResource(id = option.res),
        selected = option == selectedOption,
        modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 12.dp),
        tag = option.testTag,
        onClick = {
          onSelect(option)
        }
      )
    }
  }
}
