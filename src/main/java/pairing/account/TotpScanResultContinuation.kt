/*
 * Holds the suspended state of QrAccountPairingHandler.processTotpScanResult: on resume,
 * invokeSuspend stores the result, sets label's sign bit and calls processTotpScanResult again
 * with this object.
 */
package pairing.account

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.dranenix.authenticator.pairing.account.QrAccountPairingHandler", f = "QrAccountPairingHandler.kt", l = [247], m = "processTotpScanResult")
public final class TotpScanResultContinuation(public val handler: QrAccountPairingHandler, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstHandler: QrAccountPairingHandler? = null
    var secondHandler: QrAccountPairingHandler? = null
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Integer.MIN_VALUE
        // null is passed as the first argument on every resume; this object carries label and
        // result.
        return handler.processTotpScanResult(null, this)
    }

}
