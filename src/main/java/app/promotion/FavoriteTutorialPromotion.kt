/*
 * Adapts the favorites tutorial to the promotion interface: it shows at low priority whenever the
 * tutorial flow says so, and its buttons log an analytics event and change the tutorial's state.
 */
package app.promotion

import com.dranenix.authenticator.R
import com.dranenix.authenticator.ui.home.CodesSectionContent as FavoriteTutorialFlow
import com.dranenix.authenticator.ui.home.HomeComponent

class FavoriteTutorialPromotion(
    private val favoriteTutorialFlow: FavoriteTutorialFlow,
    private val homeComponent: HomeComponent,
) : Promotion {
    override suspend fun shouldShow(): Boolean = favoriteTutorialFlow.shouldShowTutorial()

    override fun priority(): Promotion.Priority = Promotion.Priority.LOW

    override fun buildUiData() = Promotion.PromotionUiData(
        R.drawable.favorite_tutorial_groups,
        R.string.favorites_tutorial_subject,
        R.string.favorites_tutorial_text,
        R.string.favorites_tutorial_okay,
        null,
        R.string.favorites_tutorial_notnow
    )

    override fun onDismiss(): Boolean {
        homeComponent.analyticsProvider.tracker().logEvent("MFA Favorite Tutorial Not Now Clicked", null)

        // Not now hides the tutorial and records it as seen, then returns true so the wrapper
        // drops this promotion.
        favoriteTutorialFlow.state.value = FavoriteTutorialFlow.TutorialState.NOT_VISIBLE

        favoriteTutorialFlow.preferences.putBoolean("favoritesTutorialSeen", true)

        return true
    }

    override fun onNeutralClick(): Boolean {
        // Reaching this throws IllegalStateException from error().
        error("this promotion not contains a neutral button")
    }

    override fun onPositiveClick(): Boolean {
        homeComponent.analyticsProvider.tracker().logEvent("MFA Favorite Tutorial Try It Now Clicked", null)

        favoriteTutorialFlow.state.value = FavoriteTutorialFlow.TutorialState.POPUP_HOME_VISIBLE

        // Returning false keeps this promotion current and leaves the wrapper's dismissed flag
        // unset while the home popup takes over.
        return false
    }
}
