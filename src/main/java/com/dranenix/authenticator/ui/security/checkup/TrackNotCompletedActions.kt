package com.dranenix.authenticator.ui.security.checkup

import app.analytics.AnalyticsParams
import mitalin.MitaLinRunner
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Waits for the first state other than the initial one, finds the items that are
 * not completed and passes their actions along to the analytics.
 */
internal suspend fun MitaLinViewModel.trackNotCompletedActions(
    opened: Boolean
) {
    // Suspends until the runner emits a state unequal to a fresh TaskState(), so the default state
    // is never reported.
    val items = runnerFlow.filter { it != MitaLinRunner.State() }
        .first()
        .items
    val notCompletedActions = items
        .filter { !it.isCompleted }
        .map { it.action }
    val actionNames = notCompletedActions.map { it.name }

    val params = AnalyticsParams()
    // Count and names come from the same list, so they always agree.
    params.put(notCompletedActions.size, "Not Completed Action Count")
    params.put(actionNames, "Not Completed Actions")
    segment.analytics.client().track("MFA Security Checkup ${if (opened) "Opened" else "Closed"}", params)
}
