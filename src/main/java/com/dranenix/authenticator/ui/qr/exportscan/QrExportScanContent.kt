/*
 * Builds the export scan screen in Compose. The fragment's navigation arguments give the export,
 * which ExportContent lays out in a Scaffold: title and back arrow on top, then a body title, a
 * description, an optional notice and the codes. One code is drawn by SingleAccountPage; two or
 * more go through MultipleAccountsPager, which shows a swipeable page per code with a page count
 * and dots. Gaps, caps and title size change with the window size class, a large-screen check and
 * the screen's dp size. contentPadding gives the shared side length of a QR page.
 */
package com.dranenix.authenticator.ui.qr.exportscan

import com.dranenix.authenticator.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import androidx.compose.ui.unit.sp
import app.qr.ExportQrCodeLayout
import app.search.TopAppBar
import app.theme.colors.LocalAppColors
import app.typography.LocalAppTypography
import app.ui.progress.DotProgressIndicator
import app.util.withResourceName
import callout.Callout
import windowsize.LocalWindowSizeClass
import windowsize.WindowHeightSizeClass
import windowsize.isLargeScreen

/**
 * Bridges the fragment to the composable tree: the export comes from the fragment's navigation
 * arguments, and the back arrow calls the fragment's onNavigateUp.
 */
internal class QrExportScanContent(private val fragment: QrExportScanFragment) {
    @Composable
    operator fun invoke() {
        // The delegate reads the argument bundle on first access and reuses the parsed args after
        // that.
        val args: QrExportScanFragmentArgs by fragment.argsDelegate
        ExportContent(
            args.exportType,
            Modifier.fillMaxSize(),
            fragment::onNavigateUp,
        )
    }
}

/** The export's codes to scan on the other device: one code, or a pager of them. */
@Composable
fun ExportContent(export: QrExportScanFragment.ExportType, modifier: Modifier = Modifier, navigateBack: () -> Unit = {}) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { ExportTitleContent(export)() },
                navigationIcon = { NavigateBackContent(navigateBack)() },
                windowInsets = WindowInsets.statusBars,
            )
        },
    ) { padding ->
        val wide = isLargeScreen()
        // An expanded height class widens the vertical gaps.
        val tallHeight = LocalWindowSizeClass.current.heightSizeClass == WindowHeightSizeClass.EXPANDED
        // Dp.Unspecified in widthIn sets no cap, so on narrow screens the texts may take the full
        // width.
        val maxWidth = if (wide) 546.dp else Dp.Unspecified
        val smallGap = if (tallHeight) 32.dp else 16.dp
        // Height wins over width: tall gives 64dp, else wide gives 32dp, else 16dp.
        val largeGap = if (tallHeight) 64.dp else if (wide) 32.dp else 16.dp
        val horizontalPadding = 16.dp
        // Null for a single-account export; the list is never empty, since MultipleAccounts
        // rejects an empty list when it is built.
        val codes = (export as? QrExportScanFragment.ExportType.MultipleAccounts)?.qrContents
        // A MultipleAccounts export holding a single code gets the title of a single account, but
        // its own description.
        val titleRes = if (codes != null && codes.size > 1) R.string.qr_export_title_multiple else R.string.qr_export_title_single
        // Three cases: a single-account export, a list of two or more codes, and a list of exactly
        // one code.
        val descriptionRes = when {
            codes == null -> R.string.qr_export_description_single
            codes.size > 1 -> R.string.qr_export_description_multiple
            else -> R.string.qr_export_description_one_code
        }
        // The Scaffold's padding is applied first, then 24dp on top and 16dp below, then the
        // navigation bar insets, so the content clears both the top bar and the system bars.
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(top = 24.dp, bottom = horizontalPadding).navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Smaller title on short screens.
            val screenHeightDp = LocalConfiguration.current.screenHeightDp
            // The limit includes 640: a 640dp-high screen gets 20sp text on a 32sp line, while a
            // 641dp one keeps the large title style.
            val titleStyle = LocalAppTypography.current.title.large.let {
                if (screenHeightDp in 0..640) it.copy(fontSize = 20.sp, lineHeight = 32.sp) else it
            }
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.widthIn(max = maxWidth).padding(horizontal = horizontalPadding).withResourceName("qr_export_title_text", null),
                color = LocalAppColors.current.text.primary,
                style = titleStyle,
            )
            // The description follows the title after the small gap, 32dp on tall windows and 16dp
            // otherwise.
            Spacer(Modifier.height(smallGap))
            Text(
                text = stringResource(descriptionRes),
                modifier = Modifier.widthIn(max = maxWidth).padding(horizontal = horizontalPadding).withResourceName("qr_export_description_text", null),
                color = LocalAppColors.current.text.primary,
                style = LocalAppTypography.current.body.regular,
            )
            // Only a single-account export can be a push account; its notice comes before the code.
            if (export is QrExportScanFragment.ExportType.SingleAccount && export.isClsAccount) {
                // A large gap separates the notice from the description; another comes after it,
                // before the code.
                Spacer(Modifier.height(largeGap))
                Callout.notice(
                    stringResource(R.string.qr_export_cls_notice),
                    (if (wide) Modifier.widthIn(max = maxWidth) else Modifier.fillMaxWidth()).padding(horizontal = horizontalPadding),
                    "qr_export",
                )
            }
            // This gap is always present, so the codes sit one large gap below whatever text or
            // notice comes before them.
            Spacer(Modifier.height(largeGap))
            // On wide screens the code does not fill the row and is limited by its own size caps
            // instead.
            val qrModifier = if (wide) Modifier else Modifier.fillMaxWidth()
            when (export) {
                is QrExportScanFragment.ExportType.MultipleAccounts ->
                    if (export.qrContents.size > 1) {
                        // Only lists of two or more codes get the pager with its counter and dots.
                        MultipleAccountsPager(export, qrModifier)
                    } else {
                        // Here the list holds exactly one code, so it is drawn the way a single
                        // account's code is.
                        SingleAccountPage(export.qrContents.first(), qrModifier)
                    }
                is QrExportScanFragment.ExportType.SingleAccount -> SingleAccountPage(export.qrContent, qrModifier)
            }
            // The gap and swipe tip appear exactly when the pager is shown; the tip only on narrow
            // screens.
            if (codes != null && codes.size > 1) {
                // The same test as for the title, so the gap after the pager appears only when the
                // pager is shown.
                Spacer(Modifier.height(largeGap))
                if (!wide) {
                    Callout.tip(stringResource(R.string.qr_export_swipe_tip), Modifier.fillMaxWidth().padding(horizontal = horizontalPadding), "qr_export_swipe_tip")
                }
            }
        }
    }
}

/** The codes side by side in a pager, with "x of y" and a dot per code under them. */
@Composable
fun MultipleAccountsPager(export: QrExportScanFragment.ExportType.MultipleAccounts, modifier: Modifier) {
    // Tall windows double the gap between the pager, the page text and the dots, from 16dp to
    // 32dp.
    val tallHeight = LocalWindowSizeClass.current.heightSizeClass == WindowHeightSizeClass.EXPANDED
    val spacing = if (tallHeight) 32.dp else 16.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Every page is a square of this side, so wide screens use 348dp pages and others up to 400dp.
    val qrSize = contentPadding()
    // The space left on each side of a page: (411 - 400) / 2 = 5.5 for a 411dp screen.
    val sidePadding = (screenWidth - qrSize) / 2
    // How far the neighbouring pages peek in, never negative.
    val peekWidth = (sidePadding - qrSize / 2).coerceAtLeast(0.dp)
    val qrContents = export.qrContents
    // Starts on the first code, and the page count follows the list's size, so every page index is
    // valid for qrContents.
    val pagerState = rememberPagerState(0) { qrContents.size }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(spacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The side padding centres a page of fixed width qrSize, and the page spacing is the peek
        // width computed above.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.withResourceName("multi_qr_export", "horizontal_pager_container"),
            contentPadding = PaddingValues(horizontal = sidePadding),
            pageSize = PageSize.Fixed(qrSize),
            pageSpacing = peekWidth,
        ) { page ->
            MultipleAccountsPage(qrSize, 32.dp, export)(page)
        }
        // Shown 1-based: page 0 of 3 codes reads "1 of 3".
        Text(
            text = stringResource(R.string.qr_export_page_of, pagerState.currentPage + 1, qrContents.size),
            modifier = Modifier.withResourceName("multi_qr_export", "helper_text"),
            color = LocalAppColors.current.text.secondary,
            style = LocalAppTypography.current.body.regular,
        )
        // The dots and the page text both read currentPage from the same pager state, so they
        // change together on a swipe.
        DotProgressIndicator(count = qrContents.size, selectedIndex = pagerState.currentPage, testTag = "multi_qr_export")
    }
}

/**
 * Draws a lone code with the same size cap, 32dp side padding and square shape that each pager
 * page uses, so 400dp leaves a 336dp code.
 */
@Composable
fun SingleAccountPage(qrContent: String, modifier: Modifier) {
    val qrSize = contentPadding()
    ExportQrCodeLayout(qrContent, modifier.sizeIn(maxWidth = qrSize, maxHeight = qrSize).padding(horizontal = 32.dp).aspectRatio(1f), "single_qr_layout")
}

/** Side length of a QR page: the screen width, capped at 348dp on wide screens and 400dp on others. */
@Composable
fun contentPadding(): Dp {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // A 360dp-wide phone gets 360dp; an 800dp-wide large screen gets 348dp.
    return min(screenWidth, if (isLargeScreen()) 348.dp else 400.dp)
}
