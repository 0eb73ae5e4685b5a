/*
 * Holds raw history records and a loading flag and combines them into the screen state the
 * composable collects. Each record becomes a display row with a localized timestamp.
 */
package com.dranenix.authenticator.ui.auth_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.AuthHistory
import app.database.AuthHistoryRepository
import app.database.HistoryStatus
import app.locale.getAppLocale
import app.ui2.Navigator
import java.text.DateFormat
import java.util.Date
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AuthHistoryViewModel(
    val navigator: Navigator,
    val authenticationRepository: AuthHistoryRepository,
) : ViewModel() {
    /**
     * Starts true, so the screen shows loading until something changes it.
     */
    val loading = MutableStateFlow(true)
    val historyItems = MutableStateFlow(emptyList<AuthHistory>())

    /**
     * Recomputes whenever either flow emits. The status mapping has no else branch, so any new
     * HistoryStatus value needs a case here.
     */
    val state = historyItems.combine(loading) { history, loading ->
        AuthHistoryState(
            isLoading = loading,
            items = history.map {
                AuthHistoryListItemData(
                    statusRes = when (it.status) {
                        HistoryStatus.ACCEPTED -> AuthHistoryStatus.ACCEPTED
                        HistoryStatus.REJECTED -> AuthHistoryStatus.REJECTED
                        HistoryStatus.NO_RESPONSE -> AuthHistoryStatus.NO_RESPONSE
                    },
                    date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, getAppLocale())
                        .format(Date(it.timestamp)),
                    ip = it.ip,
                    browser = it.device,
                    location = it.location
                )
            }.toPersistentList()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AuthHistoryState())

    fun navigateBack() = navigator.navigateBack()
}
