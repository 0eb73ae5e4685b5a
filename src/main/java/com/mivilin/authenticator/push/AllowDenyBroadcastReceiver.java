/*
 * Handles the allow or deny action tapped on an authorization notification and sends the answer to
 * the server through PushManager. It first cancels notification id 1, which GCMListenerService
 * posts, then derives the allow flag from the intent action. It hands the extras and a fresh
 * PendingRequest to a ResponseCallback, shows a toast, and calls respondToRequest with the request
 * token. Nothing is sent when the intent has no extras or no action.
 */
package com.mivilin.authenticator.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dranenix.authenticator.R;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.app.LMIAuthenticatorApplication;
import com.mivilin.authenticator.utils.IntentUtils;
import com.mivilin.authenticator.utils.LogManager;
import com.mivilin.authenticator.utils.Logger;

public class AllowDenyBroadcastReceiver extends BroadcastReceiver {

    static Logger log = LogManager.getLogger("AllowDenyBroadcastReceiver");

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the id GCMListenerService.showNotification posts under, so the prompt disappears
        // even if no reply can be sent below.
        notificationManager.cancel(1);
        Bundle extras = intent.getExtras();
        if (extras != null && intent.getAction() != null) {
            // Any action other than the allow action, including the deny action, counts as a
            // denial.
            boolean allow = intent.getAction().equals("android.intent.action.ALLOW_ACTION");
            PendingRequest pendingRequest = new PendingRequest();

            // The callback is built before the PushManager check, so it exists even when no
            // request is sent.
            ResponseCallback responseCallback = new ResponseCallback(this, pendingRequest, extras, allow, context);

            if (PushManager.getInstance() != null) {
                IntentUtils.clearNotification(context);
                Toast.makeText(context,
                        context.getResources().getString(allow ? R.string.auth_dialog_authenticating
                                : R.string.auth_dialog_denying), Toast.LENGTH_LONG).show();

                // This token is one of the extras that GCMListenerService copied into the action
                // intent.
                String requestToken = extras.getString("requestToken");

                // Otherwise the device id and secret stored in AppPrefs are sent together with the
                // token.
                if (!LMIAuthenticatorApplication.usesEmptyDeviceCredentials()) {
                    String lmiDeviceSecret = AppPrefs.getDeviceSecret();
                    String deviceId = AppPrefs.getDeviceId();
                    PushManager.getInstance().respondToRequest(deviceId, lmiDeviceSecret, requestToken, pendingRequest,
                        responseCallback);
                } else {
                    // Answer without device id and secret.
                    PushManager.getInstance().respondToRequest("", "", requestToken, pendingRequest, responseCallback);
                }
            } else {
                // On this path no toast appears and no answer reaches the server, but the
                // notification was already cancelled above.
                log.write("LMIPushServiceManager.get() returned null!", LogManager.ERROR_LEVEL);
            }
        }
    }
}
