/*
 * Runtime-visible function annotation giving a retry count and a delay, read by
 * RetryCallAdapterFactory.
 */
package app.network.retry

import java.lang.annotation.Documented

@Documented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Retry(
    val count: Int = 3,
    val delay: Long = 1000L // Delay in milliseconds
)
