package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R

/**
 * Home's top bar: the title and three icons, search, sort and more (PromotionIconLambdas' icons),
 * in that order. The search icon runs [onImport], the sort icon [onHelp] and the more icon
 * [onSettings] (the names its caller gives them; Home passes the search, the sorting and the
 * settings). [contentPadding] keeps the bar's content clear of the status bar, over its colour.
 */
@Composable
fun HomeTopBar(
    onImport: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    contentPadding: PaddingValues,
) {
    val background = LocalAppColors.current.background.primary
    TopAppBar(
        title = { Text(stringResource(R.string.home_title)) },
        modifier = Modifier.background(background).padding(contentPadding),
        backgroundColor = background,
        contentColor = LocalAppColors.current.text.primary,
        elevation = 0.dp,
        actions = {
            IconButton(onImport, Modifier.testTag("home_search"), content = PromotionIconLambdas.secondIconContent)
            IconButton(onHelp, Modifier.testTag("home_sort"), content = PromotionIconLambdas.thirdIconContent)
            IconButton(onSettings, Modifier.testTag("home_more"), content = PromotionIconLambdas.fourthIconContent)
        },
    )
}
