package app.home.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.search.TopAppBar
import app.search.asTopBarInsets
import app.ui.buttons.ActionIconButton
import com.dranenix.authenticator.R

/**
 * Home's top bar: the title and three icons, search, sort and more (PromotionIconLambdas' icons),
 * in that order. The search icon runs [onImport], the sort icon [onHelp] and the more icon
 * [onSettings] (the names its caller gives them; Home passes the search, the sorting and the
 * settings). [contentPadding] keeps the bar's content clear of the status bar.
 */
@Composable
fun HomeTopBar(
    onImport: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    contentPadding: PaddingValues,
) {
    TopAppBar(
        title = { Text(stringResource(R.string.home_title)) },
        actions = {
            ActionIconButton(onImport, "home_search", content = PromotionIconLambdas.secondIconContent)
            ActionIconButton(onHelp, "home_sort", content = PromotionIconLambdas.thirdIconContent)
            ActionIconButton(onSettings, "home_more", content = PromotionIconLambdas.fourthIconContent)
        },
        windowInsets = contentPadding.asTopBarInsets(),
    )
}
