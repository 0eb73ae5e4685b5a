package com.dranenix.authenticator.ui.home

import alert.HomeAlert
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottom.BottomSectionState
import components.BottomSection
import components.HomeReauthDialog
import modifiers.screenPadding
import totp.OtpGenerator
import screen.isLandscapeLayout
import theme.LocalAppTheme

@Composable
internal fun HomeScreen(
    uiState: HomeState,
    otpGenerator: OtpGenerator,
    modifier: Modifier = Modifier,
    onAlertShown: (HomeAlert) -> Unit = {},
    onScanClick: () -> Unit = {},
    onSearchChange: (String) -> Unit = {},
    onRefresh: () -> Unit = {},
    onItemClick: (Int) -> Unit = {},
    onItemLongPress: (Int) -> Unit = {},
    onHelp: () -> Unit = {},
    onStatusAction: () -> Unit = {},
    onNotificationAction: () -> Unit = {},
    onExport: () -> Unit = {},
    onConfirmDialog: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onScanQr: () -> Unit = {},
    onFilter: () -> Unit = {},
    onSort: () -> Unit = {},
    onSettings: () -> Unit = {},
    onSelect: (Int) -> Unit = {},
    onSearchClose: () -> Unit = {},
) {
    // Sizes and spacing grow when the landscape layout is used.
    val isLandscape = isLandscapeLayout()
    val fabOffset = if (isLandscape) 16.dp else 0.dp
    val fabSize = if (isLandscape) 64.dp else 56.dp
    val fabIconSize = if (isLandscape) 28.dp else 24.dp
    val fabShiftEnd = if (isLandscape) 32.dp else 0.dp
    val fabPadding = if (isLandscape) 16.dp else 8.dp
    val snackbarBottomSpacing = 16.dp
    // Gap the content keeps clear beside the FABs. In portrait it is 8*2 + (56 + 16 + 0) = 88dp;
    // in landscape it is 16*2 + (64 + 16 + 16) = 128dp.
    val totalHorizontalSpacing = (fabPadding * 2) + (fabSize + snackbarBottomSpacing + fabOffset)
    // Vertical gap is 16dp in landscape and 8dp in portrait.
    val totalVerticalSpacing = if (isLandscape) snackbarBottomSpacing else 8.dp

    val scaffoldState = rememberScaffoldState()

    val alert = uiState.alert
    // When the alert becomes null, the effect leaves composition and its coroutine is cancelled.
    if (alert != null) {
        // Keyed on the alert, so a new alert cancels the running effect before its snackbar
        // finishes. showSnackbar suspends until the snackbar goes away, so onAlertShown runs only
        // after that, and never for a replaced alert.
        LaunchedEffect(alert) {
            scaffoldState.snackbarHostState.showSnackbar(alert.message)
            onAlertShown(alert)
        }
    }

    Scaffold(
        modifier = modifier.screenPadding(),
        scaffoldState = scaffoldState,
        backgroundColor = LocalAppTheme.current.colors.background,
        topBar = {
            HomeAppBar(
                uiState = uiState,
                onSearchChange = onSearchChange,
                onSearchClose = onSearchClose,
                onRefresh = onRefresh,
                onFilter = onFilter,
                onSort = onSort,
                onSettings = onSettings,
            )
        },
        snackbarHost = { SnackbarHost(hostState = it) },
        floatingActionButton = {
            HomeFabs(
                fabOffset = fabOffset,
                fabSize = fabSize,
                onClick = onScanQr,
                fabIconSize = fabIconSize,
            )
        },
    ) { innerPadding ->
        HomeContent(
            uiState = uiState,
            innerPadding = innerPadding,
            onScanClick = onScanClick,
            fabShiftEnd = fabShiftEnd,
            fabPadding = fabPadding,
            horizontalSpacing = totalHorizontalSpacing,
            verticalSpacing = totalVerticalSpacing,
            otpGenerator = otpGenerator,
            isLandscape = isLandscape,
            onSelect = onSelect,
            onItemClick = onItemClick,
            onItemLongPress = onItemLongPress,
            onHelp = onHelp,
            onStatusAction = onStatusAction,
            onExport = onExport,
            onNotificationAction = onNotificationAction,
        )
    }

    // The dialog is drawn after the Scaffold, so it sits above the screen content.
    when (uiState.dialog) {
        // Zoom draws nothing from this screen.
        HomeDialogType.Zoom -> Unit
        HomeDialogType.Reauth -> {
            HomeReauthDialog(
                onConfirm = onConfirmDialog,
                onDismiss = onDismissDialog,
            )
        }
    }
}

/**
 * Passes every argument straight to BottomSection and adds no state of its own.
 */
@Composable
internal fun HomeBottomSection(
    uiState: BottomSectionState.HomeBottomState,
    modifier: Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    onTertiary: () -> Unit,
) {
    BottomSection(
        bottomState = uiState,
        modifier = modifier,
        contentPadding = contentPadding,
        onPrimary = onPrimary,
        onSecondary = onSecondary,
        onTertiary = onTertiary,
    )
}
