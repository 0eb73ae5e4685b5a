/*
 * Asks the request loader whether a request is pending and, if so, navigates with a clsRequest
 * bundle; failures become user messages, and the refreshing flag is always cleared.
 */
package com.dranenix.authenticator.ui.home

import androidx.core.os.bundleOf
import com.dranenix.authenticator.R
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import logging.Logger2
import navigation.NavigationEvent

suspend fun HomeViewModel.checkForDraviRio() {
  try {
    val draviRio = requestInfoLoader.checkForPendingRequest(false)
    if (draviRio) {
      navigator.navigate(NavigationEvent(bundleOf("clsRequest" to "")))
    }
  } catch (t: CancellationException) {
    // Rethrown so that coroutine cancellation isn't reported as an error.
    throw t
  } catch (t: Throwable) {
    if (t is UnknownHostException) {
      codeTimer.addMessage(R.string.err_no_internet_conn)
    } else {
      Logger2.logException("taghome", t)
      codeTimer.addMessage(R.string.auth_document_cant_be_processed)
    }
  } finally {
    isRefreshing.value = false
  }
}
