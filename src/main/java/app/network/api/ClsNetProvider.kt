package app.network.api

import kotlinx.coroutines.CoroutineDispatcher
import totp.PreferenceTimeProvider

/**
 * Shared dependencies for the network extension functions; deviceId also becomes pushId.
 */
class ClsNetProvider(
    val api: ClsApiFactory,
    val totpClock: PreferenceTimeProvider,
    val deviceId: String,
    val ioDispatcher: CoroutineDispatcher
)
