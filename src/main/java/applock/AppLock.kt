package applock

import app.prefs.NpPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * Whether the app must be unlocked before its content shows. A process starts locked when an
 * auth method is set, and unlocked otherwise.
 */
class AppLock(preferences: NpPreferences) {
    enum class State { LOCKED, UNLOCKED }

    val lockState = MutableStateFlow(
        if (preferences.getStringOrNull("authMethods").isNullOrEmpty()) State.UNLOCKED else State.LOCKED
    )

    val unlockedFlow: Flow<Boolean> = lockState.map { it == State.UNLOCKED }
}
