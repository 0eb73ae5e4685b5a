/*
 * A single-method callback that receives a Wearable ChannelClient.Channel and can be written as a
 * Kotlin lambda.
 */
package app.cloudsync.common

import com.google.android.gms.wearable.ChannelClient

fun interface ResultCallback {

    fun onResult(response: ChannelClient.Channel)

}
