package com.dranenix.authenticator.ui.home

import app.prefs.NpPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The favourites tutorial of the home list: its state, and whether it was dismissed in this
 * session (the stored "favoritesTutorialSeen" ends it for good).
 */
class CodesSectionContent(val preferences: NpPreferences) {
    enum class TutorialState { NOT_VISIBLE, TUTORIAL_STARTER_VISIBLE, POPUP_HOME_VISIBLE, POPUP_TOTP_VISIBLE }

    val tutorialState = MutableStateFlow(TutorialState.NOT_VISIBLE)

    val tutorialFlow: StateFlow<TutorialState> = tutorialState

    private var dismissed = false

    fun dismiss() {
        dismissed = true
        tutorialState.value = TutorialState.NOT_VISIBLE
    }

    fun isDismissed(): Boolean = dismissed

    /** The state as FavoriteTutorialPromotion sets it. */
    val state get() = tutorialState

    /** The promotion on Home offers the tutorial while its starter is visible. */
    fun shouldShowTutorial(): Boolean = tutorialState.value == TutorialState.TUTORIAL_STARTER_VISIBLE
}
