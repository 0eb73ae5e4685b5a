package com.dranenix.authenticator.ui.home

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import flows.toFlow
import app.prefs.PreferenceFlowCollector
import prefs.PreferenceKey
import kotlinx.coroutines.flow.stateIn
import dagger.hilt.android.ViewModelLifecycle
import app.prefs.NpPreferences
import totp.TimeProvider

/**
 * Tracks which TOTP items currently reveal their code.
 *
 * Tapped items are stored by local ID along with the time their reveal should revert. On a 1 second
 * timer, items with expired reveal times are removed; once no items remain, the revert job is
 * stopped. While tap to reveal is disabled, all items are reported as revealed.
 */
class TotpItemRevealer(
    private val preferences: NpPreferences,
    val timeProvider: TimeProvider,
    ioDispatcher: CoroutineDispatcher,
    lifecycle: ViewModelLifecycle,
) {
  /**
   * SupervisorJob keeps one failed child from cancelling the others. The whole scope is cancelled
   * on close.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)
  /**
   * Kept so the revert loop can cancel itself once no reveals remain.
   */
  var revertJob: Job? = null

  /**
   * Entries pair an ID with its revert time, so the same ID can appear more than once.
   */
  val revealedIds = MutableStateFlow(emptySet<RevealData>())

  /**
   * The preference defaults to false, so every item shows as revealed until tap to reveal is
   * enabled.
   */
  val revealState =
      combine(
              toFlow(
                  PreferenceFlowCollector(
                      PreferenceKey("tapToRevealEnabled", false),
                      preferences,
                      "tapToRevealEnabled",
                      null)),
              revealedIds) { methodTapToRevealEnabled, revealedLocalIds ->
            if (methodTapToRevealEnabled) {
              // Duplicate IDs with different revert times collapse into one ID.
              RevealState.OnlyItemsRevealed(revealedLocalIds.map { it.totpLocalId }.toSet())
            } else {
              RevealState.AllItemsRevealed
            }
          }
          .stateIn(scope, SharingStarted.Eagerly, RevealState.AllItemsRevealed)

  init {
    lifecycle.addOnClearedListener { scope.cancel() }
  }

  data class RevealData(val totpLocalId: Int, val timeOfRevealRevert: Long)

  sealed interface RevealState {
    data object AllItemsRevealed : RevealState

    data class OnlyItemsRevealed(val localIds: Set<Int>) : RevealState
  }
}
