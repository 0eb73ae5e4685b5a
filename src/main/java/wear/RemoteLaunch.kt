/*
 * Holds a RemoteActivityHelper together with a callback typed on Void.
 */
package wear

import androidx.wear.remote.interactions.RemoteActivityHelper

class RemoteLaunch (
    val helper: RemoteActivityHelper,
    val callback: V1.b_2.a_2<Void>
)
