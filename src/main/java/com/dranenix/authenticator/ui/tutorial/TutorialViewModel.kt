/*
 * Holds the tutorial screen's state and its navigation. The page list, the current page and the
 * two action flags are combined into one TutorialState flow. The current page is kept in
 * SavedStateHandle, so it survives process recreation. The fragment must set source and the flags
 * first; otherwise the onboarding defaults apply. Finishing marks the tutorial as seen, reports
 * the page reached, then navigates.
 */
package com.dranenix.authenticator.ui.tutorial

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.prefs.NpPreferences
import app.ui2.Navigator
import com.dranenix.authenticator.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.combine
import kotlinx.collections.immutable.toPersistentList

@Suppress("TooManyFunctions", "DataClassContainsFunctions")
@HiltViewModel
class TutorialViewModel @Inject constructor(
    private val preferences: NpPreferences,
    private val navigator: Navigator,
    private val savedStateHandle: SavedStateHandle,
    private val tracker: TutorialTracker,
    private val notificationScreenHelper: NotificationScreenHelper
) : ViewModel() {

    private val _pages = MutableStateFlow(TutorialPage.entries.toPersistentList())
    /**
     * getStateFlow watches the "current_page" key, so each write in onPageChanged appears here
     * without a separate flow.
     */
    private val _currentPage =
        savedStateHandle.getStateFlow(key = "current_page", initialValue = TutorialPage.LOCK_LAUNCH)
    val showActions = MutableStateFlow(true)
    val hideActions = MutableStateFlow(false)

    /**
     * WhileSubscribed(5000) keeps the combined flow running for five seconds after the last
     * collector leaves, so a quick configuration change does not restart it. Before the first
     * combined value, collectors see the default TutorialState().
     */
    val uiState: StateFlow<TutorialState> =
        combine(
            _pages,
            _currentPage,
            showActions,
            hideActions
        ) { pages, currentPage, showActions, hideActions ->
            TutorialState(pages, currentPage, showActions, hideActions)
        }.stateIn(
            initialValue = TutorialState(),
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000)
        )

    var source: TutorialTracker.Source = TutorialTracker.Source.ONBOARDING

    fun analyticsTrackFinished() {
        // ordinal is zero-based, so adding one reports a 1-based page number. For example, the
        // entry at ordinal 2 is sent as page 3.
        tracker.trackTutorialFinished(_currentPage.value.ordinal + 1, source)
    }

    fun onPageChanged(page: TutorialPage) {
        savedStateHandle["current_page"] = page
    }

    fun navigateBack() {
        navigator.goBack()
    }

    fun finishTutorialAndShowNotificationScreenIfNeeded() {
        val trackSource = source
        // The seen flag is written before analytics and navigation run, so the tutorial counts as
        // seen whichever branch follows.
        preferences.tutorialSeen = true
        analyticsTrackFinished()
        // Onboarding goes home, then to the notification screen when it is needed, while any
        // other source returns to the previous screen.
        if (trackSource == TutorialTracker.Source.ONBOARDING) {
            navigator.goHome()
            if (notificationScreenHelper.isScreenNeeded) {
                navigator.navigateTo(ActionOnlyNavDirections(R.id.action_global_allowNotificationFragment))
            }
        } else {
            navigator.goBack()
        }
    }
}
