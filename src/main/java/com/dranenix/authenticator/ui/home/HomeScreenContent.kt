package com.dranenix.authenticator.ui.home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.AlertDialog
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.colors.LocalAppColors
import com.dranenix.authenticator.R
import modifiers.screenPadding
import totp.OtpGenerator
import screen.isLandscapeLayout

/**
 * The home screen: the account list under its folders with live codes, the search bar, the add
 * button, snackbar messages and the enable-notifications alert. Every callback has a view model
 * member of the same name (see HomeScreenContent2).
 */
@Composable
internal fun HomeScreen(
    homeState: HomeState,
    otpGenerator: OtpGenerator,
    modifier: Modifier = Modifier,
    onMessageDismissed: (Long) -> Unit = {},
    setSearchText: (String) -> Unit = {},
    clearSearchText: () -> Unit = {},
    onTotpItemClicked: (Int) -> Unit = {},
    toggleCollapsedStateForFolder: (Int) -> Unit = {},
    dismissFavoritePopup: () -> Unit = {},
    showAddAccountScreen: () -> Unit = {},
    onPromotionPositiveButtonClick: () -> Unit = {},
    onPromotionNegativeButtonClick: () -> Unit = {},
    onPromotionNeutralButtonClick: () -> Unit = {},
    tryEnableNotifications: () -> Unit = {},
    disableNotifications: () -> Unit = {},
    showSearchBar: () -> Unit = {},
    dismissSearchBar: () -> Unit = {},
    showSettingsScreen: () -> Unit = {},
    showSortDialog: () -> Unit = {},
    showTotpDetail: (Int) -> Unit = {},
) {
    // Sizes and spacing grow when the landscape layout is used.
    val isLandscape = isLandscapeLayout()
    val fabOffset = if (isLandscape) 16.dp else 0.dp
    val fabSize = if (isLandscape) 64.dp else 56.dp
    val fabIconSize = if (isLandscape) 28.dp else 24.dp

    val scaffoldState = rememberScaffoldState()

    val message = homeState.snackbarMessage
    // When the message becomes null, the effect leaves composition and its coroutine is cancelled.
    if (message != null) {
        // Keyed on the message, so a new message cancels the running effect before its snackbar
        // finishes. showSnackbar suspends until the snackbar goes away, so onMessageDismissed runs
        // only after that, and never for a replaced message.
        LaunchedEffect(message) {
            scaffoldState.snackbarHostState.showSnackbar(message.text, message.actionText)
            onMessageDismissed(message.id)
        }
    }

    Scaffold(
        modifier = modifier.screenPadding(),
        scaffoldState = scaffoldState,
        backgroundColor = LocalAppColors.current.background.primary,
        topBar = {
            // The search bar's two buttons close it and clear it; the top bar's three icons open
            // the search, the settings (more) and the sorting.
            HomeScreenContentLambda(
                uiState = homeState,
                onQueryChanged = setSearchText,
                onAddAccount = dismissSearchBar,
                onScanQr = clearSearchText,
                onImport = showSearchBar,
                onSettings = showSettingsScreen,
                onHelp = showSortDialog,
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        floatingActionButton = {
            HomeFabLambda(
                fabPadding = fabOffset,
                fabSize = fabSize,
                onAddAccount = showAddAccountScreen,
                addAccountIconSize = fabIconSize,
            )
        },
    ) { innerPadding ->
        HomeContent(
            uiState = homeState,
            innerPadding = innerPadding,
            otpGenerator = otpGenerator,
            isLandscape = isLandscape,
            onItemClick = onTotpItemClicked,
            onItemLongPress = showTotpDetail,
            onFolderClick = toggleCollapsedStateForFolder,
            onDismissFavoritePopup = dismissFavoritePopup,
            onPromotionPositiveClick = onPromotionPositiveButtonClick,
            onPromotionNegativeClick = onPromotionNegativeButtonClick,
            onPromotionNeutralClick = onPromotionNeutralButtonClick,
        )
    }

    // The dialog is drawn after the Scaffold, so it sits above the screen content.
    when (homeState.dialog) {
        NotificationAlert.NoneAlert -> Unit
        NotificationAlert.EnableNotificationsAlert -> {
            AlertDialog(
                onDismissRequest = disableNotifications,
                title = { Text(stringResource(R.string.enable_notifications_alert_title)) },
                text = { Text(stringResource(R.string.enable_notifications_alert_text)) },
                confirmButton = {
                    TextButton(onClick = tryEnableNotifications) { Text(stringResource(R.string.enable_notifications_alert_enable)) }
                },
                dismissButton = {
                    TextButton(onClick = disableNotifications) { Text(stringResource(R.string.enable_notifications_alert_dismiss)) }
                },
            )
        }
    }
}
