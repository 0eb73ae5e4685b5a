package app.lockoutstate

import storage.BytesStore
import applock.PinLockoutManager
import com.dranenix.authenticator.shared.wear.data.lockout.proto.LockoutStateResponse.LockoutStateResponsePayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Tells a watch whether the app PIN is locked out after failed attempts, and for how many more
 * seconds (rounded up, so a running lockout never reads 0).
 */
class LockoutStateHandler(
    private val pinLockoutManager: PinLockoutManager,
    private val scope: CoroutineScope
) : BytesStore {
    override fun put(nodeId: String, request: ByteArray): Deferred<ByteArray> = scope.async {
        LockoutStateResponsePayload.newBuilder()
            .setIsLockedOut(pinLockoutManager.isLockedOut)
            .setRemainingSeconds(((pinLockoutManager.lockoutRemainingMillis + 999) / 1000).toInt())
            .build()
            .toByteArray()
    }
}
