package app.ui.actionable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import app.ui.arrangement.ColumnArrangement
import app.ui.buttons.ButtonRow
import app.ui.buttons.ButtonRowScope

/** Layout id of the sheet's content, matched by [SheetConstraints]. */
const val ContentLayoutId = "sheet_content"

/** Layout id of the sheet's action surface, matched by [SheetConstraints]. */
const val ActionSurfaceLayoutId = "sheet_action_surface"

/** Side padding of the action surface's buttons. */
val SheetHorizontalPadding = 16.dp

/**
 * Where AnimatedSheet places its two parts: the action surface at the bottom and the content in
 * the height above it; with [ColumnArrangement.Center] on a window that is not compact, both as
 * one block in the middle.
 */
fun SheetConstraints(arrangement: ColumnArrangement, compact: Boolean): ConstraintSetScope.() -> Unit = {
    val content = createRefFor(ContentLayoutId)
    val surface = createRefFor(ActionSurfaceLayoutId)
    if (arrangement == ColumnArrangement.Center && !compact) {
        createVerticalChain(content, surface, chainStyle = ChainStyle.Packed)
        constrain(content) { centerHorizontallyTo(parent) }
    } else {
        constrain(surface) { bottom.linkTo(parent.bottom) }
        constrain(content) {
            centerHorizontallyTo(parent)
            top.linkTo(parent.top)
            bottom.linkTo(surface.top)
            height = Dimension.fillToConstraints
        }
    }
    constrain(surface) { centerHorizontallyTo(parent) }
}

/**
 * An actionable screen's body: [content] (stacked as a button row) above the action surface with the [actions] buttons,
 * then the [terms] and [footer] (AnimatedSheet, placed by [verticalArrangement]).
 */
@Composable
fun ActionableContentLayout(
    modifier: Modifier = Modifier,
    actions: (@Composable ButtonRowScope.() -> Unit)? = null,
    verticalArrangement: ColumnArrangement = ColumnArrangement.SpaceBetween,
    terms: @Composable () -> Unit = {},
    footer: @Composable () -> Unit = {},
    content: @Composable ButtonRowScope.() -> Unit,
) = AnimatedSheet(modifier, topBar = actions, footer = { terms(); footer() }, arrangement = verticalArrangement, content = { ButtonRow(content = content) })

/** TopBarScaffold as the file import calls it: [isButtonEnabled] shows its back button. */
@Composable
fun TopBarScaffold(
    modifier: Modifier,
    onBackClicked: () -> Unit,
    isButtonEnabled: Boolean,
    actionableChild: @Composable ButtonRowScope.() -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = isButtonEnabled, onClose = onBackClicked, topBar = actionableChild, content = content)

/** TopBarScaffold with its buttons named [actions] and a [title] below them. */
@Composable
fun TopBarScaffold(
    modifier: Modifier,
    showTopBarBelowContent: Boolean,
    onNavigateUp: () -> Unit,
    actions: @Composable ButtonRowScope.() -> Unit,
    title: @Composable () -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = showTopBarBelowContent, onClose = onNavigateUp, topBar = actions, footer = title, content = content)

/** TopBarScaffold with its back button named the navigation icon and its buttons [bottomBar]. */
@Composable
fun TopBarScaffold(
    modifier: Modifier,
    showNavigationIcon: Boolean,
    onBack: () -> Unit,
    bottomBar: @Composable ButtonRowScope.() -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = showNavigationIcon, onClose = onBack, topBar = bottomBar, content = content)

/** TopBarScaffold as the review pages call it: [mainPageContent] is its buttons. */
@Composable
fun TopBarScaffoldBackButtonVisible(
    backButtonVisible: Boolean,
    onBackButtonClicked: () -> Unit,
    mainPageContent: @Composable ButtonRowScope.() -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = backButtonVisible, onClose = onBackButtonClicked, topBar = mainPageContent, content = content)

/** The actionable screen (TopBarScaffold) as the companion import calls it. */
@Composable
fun ActionableContentScreen(
    modifier: Modifier,
    showNavigationButton: Boolean,
    onActionClick: () -> Unit,
    bottomBar: @Composable ButtonRowScope.() -> Unit,
    content: @Composable () -> Unit,
) = TopBarScaffold(modifier, showClose = showNavigationButton, onClose = onActionClick, topBar = bottomBar, content = content)
