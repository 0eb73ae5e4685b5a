package com.dranenix.authenticator.ui.auth_history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.AuthHistoryEntry
import app.database.AuthHistoryRepository
import app.database.HistoryStatus
import app.date.DateProvider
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
    private val dateProvider: DateProvider
) : ViewModel() {
    /**
     * Starts true, so the first state shows loading before any history arrives.
     */
    val loading = MutableStateFlow(true)
    val historyItems = MutableStateFlow(emptyList<AuthHistoryEntry>())

    /**
     * Emits again whenever history or loading changes. Sharing stops 5 seconds after the last
     * subscriber leaves, so a brief gap such as a configuration change keeps it running.
     */
    val state = historyItems.combine(loading) { history, loading ->
        AuthHistoryState(
            loading = loading,
            history = history.map {
                AuthHistoryListItemData(
                    status = when (it.status) {
                        HistoryStatus.ACCEPTED -> AuthHistoryItemStatus.ACCEPTED
                        HistoryStatus.REJECTED -> AuthHistoryItemStatus.REJECTED
                        HistoryStatus.NO_RESPONSE -> AuthHistoryItemStatus.NO_RESPONSE
                    },
                    date = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, getAppLocale())
                        .format(Date(it.time)),
                    ip = it.ip,
                    browser = it.browser,
                    location = it.location
                )
            }.toPersistentList()
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), AuthHistoryState())
}
