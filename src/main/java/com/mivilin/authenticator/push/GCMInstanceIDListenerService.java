/*
 * Reacts to a GCM instance-ID token refresh by logging it and setting a flag in AppPrefs that a
 * token update is needed. It neither fetches nor sends a new token itself.
 */
package com.mivilin.authenticator.push;

import com.google.android.gms.iid.InstanceIDListenerService;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.utils.LogManager;
import com.mivilin.authenticator.utils.Logger;

public class GCMInstanceIDListenerService extends InstanceIDListenerService {

    private static Logger log = LogManager.getLogger("GCMInstanceIDListenerService");

    @Override
    public void onTokenRefresh() {
        log.info("GCM reported that GCM Token should be updated.", LogManager.TAG_PREFIX + LogManager.TAG_SUFFIX);
        AppPrefs.setGcmTokenUpdateNeeded(true);
    }

}
