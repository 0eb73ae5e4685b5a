/*
 * Drops expired reveals from revealedIds every second until none remain.
 */
package com.dranenix.authenticator.ui.home

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun TotpItemRevealer.startRevealRevertJob() {
  // collectLatest cancels the running loop when a new set arrives, including sets this loop
  // writes, so the loop never keeps working on a stale snapshot.
  revealedIds.collectLatest { revealedLocalIds ->
    while (revealedLocalIds.isNotEmpty()) {
      val currentTime = timeProvider.wallClockMillis()
      if (revealedLocalIds.any { it.timeOfRevealRevert < currentTime }) {
        revealedIds.update { currentlyRevealed ->
          currentlyRevealed.filter { it.timeOfRevealRevert >= currentTime }.toSet()
        }
      }
      delay(1000)
    }
    revertJob?.cancel()
  }
}
