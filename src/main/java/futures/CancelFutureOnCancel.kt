/*
 * Cancels the wrapped future without interrupting it, ignoring the given cause.
 */
package futures

class CancelFutureOnCancel(private val future: V1.b_2.d_2<*>) : (Throwable?) -> Unit {
    override fun invoke(cancellationException: Throwable?) {
        future.cancel(false)
    }
}
