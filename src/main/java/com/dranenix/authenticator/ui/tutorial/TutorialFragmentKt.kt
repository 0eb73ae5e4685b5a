/*
 * Assembles the tutorial screen from the pieces in this package. TutorialContent places an
 * optional top bar in a SurfaceScaffold and hands the body to ActionableContentLayout with three
 * slots, all driven by the same TutorialState: the pager, the indicator and button, and the
 * consent text. Page swipes flow out through onPageChange, the button through onNext, and the
 * toolbar's back button through onNavigateBack. TutorialPageContent splits one page into header,
 * title and description slots, and TutorialIllustration frames an image for the header.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import app.insets.toolbarWindowInsets
import app.search.TopAppBar
import app.theme.colors.LocalAppColors
import app.ui.actionable.ActionableContentLayout
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.compose2.SplitLayout
import app.ui.layout.SectionHeader
import app.ui.layout.SurfaceScaffold
import com.dranenix.authenticator.R
import ui.shapes.shapeCache

/**
 * Wraps TutorialBorderedImage in a SectionHeader with the theme's medium shape and secondary
 * surface color; text is passed through only as the image's test tag.
 */
@Composable
fun TutorialIllustration(
    modifier: Modifier,
    painter: Painter,
    text: String,
) {
    SectionHeader(
            modifier = modifier,
            shape = shapeCache.current.medium,
            containerColor = LocalAppColors.current.surface.secondary)
    {
        TutorialBorderedImage(testTag = text, painter = painter)
    }
}


@Suppress("ModifierParameter")
@Composable
fun TutorialContent(
        state: TutorialState,
        modifier: Modifier = Modifier,
        onPageChange: (TutorialPage) -> Unit = {},
        onNext: () -> Unit = {},
        onNavigateBack: () -> Unit = {},

) {
    SurfaceScaffold(
            modifier = modifier,
            topBar = {
                if (state.toolbarVisible) {
                    TopAppBar(
                            header = { Text(text = stringResource(R.string.tutorial_title)) },
                            navigationIcon = {
                                TutorialNavigateBackButton(
                                        onNavigateBack = onNavigateBack)
                            },
                            windowInsets = WindowInsets.statusBars.toolbarWindowInsets(),
                    )
                }
            },
    ) { inPadding ->

        val contentModifier = Modifier.fillMaxSize().padding(inPadding)

        // Without the toolbar, nothing above this layout is given the status bar inset, so
        // statusBarsPadding is added here to keep content out from under it; when the toolbar is
        // shown, that bar receives the status-bar insets instead.
        ActionableContentLayout(
                modifier = if (!state.toolbarVisible) {
                    contentModifier.statusBarsPadding()
                } else {
                    contentModifier
                },
                content = { TutorialPagerContainer(state, onPageChange) },
                actions = { TutorialActionsContent(state, onNext) },
                terms = { TutorialTermsContent(state) },
        )
    }
}

@Composable
fun TutorialPageContent(
        page: TutorialPage,
        modifier: Modifier
) {

    val info = page.info

    SplitLayout(
            modifier = modifier,
            content = { TutorialPageHeader(page, info) },
            content2 = { TutorialPageTitle(info) },
            content3 = { TutorialDescriptionList(info) }
    )
}
