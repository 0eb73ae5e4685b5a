/*
 * Collects loader states into a request collector, suspending until cancelled.
 */
package com.dranenix.authenticator.ui.activity.login.base

suspend fun ClsChallengeViewModel.loadClsRequest(clsRequestId: String): Nothing =
    requestInfoLoader.state.collect(ClsRequestCollector(this, clsRequestId))
