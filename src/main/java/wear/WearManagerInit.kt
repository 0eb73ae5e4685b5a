/*
 * Requests the Wear SDK remote-interactions manager only when WearSdkProbe reports version 4 or
 * higher; otherwise it does nothing.
 */
package wear

import app.di.BaseApplication
import com.google.wear.Sdk
import com.google.wear.services.remoteinteractions.RemoteInteractionsManager

class WearManagerInit(context: BaseApplication) {
    init {
        if (WearSdkProbe(context).getWearSdkVersion() >= 4) {
            Sdk.getWearManager(context, RemoteInteractionsManager::class.java)
        }
    }
}
