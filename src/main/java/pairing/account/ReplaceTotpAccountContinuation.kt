/*
 * Holds the suspended state of QrAccountPairingHandler.replaceTotpAccount: each resume through
 * invokeSuspend stores the incoming result, sets the sign bit of label and calls
 * replaceTotpAccount again with this same object.
 */
package pairing.account

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(c = "com.dranenix.authenticator.pairing.account.QrAccountPairingHandler", f = "QrAccountPairingHandler.kt", l = [200], m = "replaceTotpAccount\$LPA_2_22_0_33251_standardRelease")
public final class ReplaceTotpAccountContinuation(public val handler: QrAccountPairingHandler, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstHandler: QrAccountPairingHandler? = null
    var secondHandler: QrAccountPairingHandler? = null
    var result: Any? = null
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Or-ing in Integer.MIN_VALUE leaves the low bits of label unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return handler.replaceTotpAccount(this)
    }

}
