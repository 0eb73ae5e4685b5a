package app.network.api

import kotlinx.coroutines.CoroutineDispatcher
import totp.PreferenceTimeProvider

/**
 * Shared dependencies for the network extension functions; deviceId is the device name
 * sent on registration and on credential updates.
 */
class ClsNetProvider(
    val api: ClsApiFactory,
    val totpClock: PreferenceTimeProvider,
    val deviceId: String,
    val ioDispatcher: CoroutineDispatcher
)
