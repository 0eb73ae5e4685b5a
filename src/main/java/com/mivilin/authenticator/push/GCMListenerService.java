/*
 * Receives GCM push messages that carry an authorization request, and either opens MainActivity
 * directly or posts a notification with allow and deny actions. onMessageReceived parses the JSON
 * in the "data" extra into a Bundle with message, requestToken and random, then stamps a
 * push_time. If this app's package owns the top running task and the keyguard does not restrict
 * input, MainActivity starts in the AUTHORIZE state. Otherwise the notification is shown and the
 * token, the random value and the current time are stored in AppPrefs. Allow taps go to
 * MainActivity or to AllowDenyBroadcastReceiver, depending on a preference; deny taps always go to
 * the receiver.
 */
package com.mivilin.authenticator.push;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.android.gms.gcm.GcmListenerService;
import com.dranenix.authenticator.R;
import com.mivilin.authenticator.AppPrefs;
import com.mivilin.authenticator.activities.MainActivity;
import com.mivilin.authenticator.activities.UiState;
import com.mivilin.authenticator.utils.IntentUtils;
import com.mivilin.authenticator.utils.LogManager;
import com.mivilin.authenticator.utils.Logger;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A listener class that receives the push notification messages.
 */
public class GCMListenerService extends GcmListenerService {

    private static Logger log = LogManager.getLogger("GCMListenerService");

    @Override
    public void onMessageReceived(String from, Bundle bundle) {
        // A missing or empty payload is dropped silently.
        if (bundle == null || bundle.isEmpty()) {
            return;
        }

        Bundle notificationData;

        try {
            notificationData = parseNotificationData(bundle.getString("data"));
        } catch (JSONException e) {
            // When the data cannot be parsed, the message is dropped with neither a notification
            // nor an activity.
            log.write("Failed to parse notification data from JSON! Cause: " + e.getCause(),
                    LogManager.ERROR_LEVEL);
            return;
        }
        // Null means the data string was empty or lacked message or requestToken; such pushes are
        // ignored.
        if (notificationData == null) {
            return;
        }

        // Milliseconds since the epoch, stored as a decimal string so it travels as a plain string
        // extra to the activity or notification.
        notificationData.putString("push_time", Long.toString(System.currentTimeMillis()));

        // Both conditions must hold; with the app on top but the screen locked, a notification is
        // still posted.
        if (isAppInForeground() && !isKeyguardLocked()) {
            startMainActivity(notificationData);
        } else {
            showNotification(notificationData);
            // Only the notification path persists the request; on the activity path the data
            // reaches MainActivity through the intent extras. The random value may be null here.
            AppPrefs.setRequestToken(notificationData.getString("requestToken"));
            AppPrefs.setRandomValue(notificationData.getString("random"));
            AppPrefs.setLastRequestTime(System.currentTimeMillis());
        }
    }

    /**
     * Only "message", "requestToken" and "random" are copied; other JSON keys are dropped.
     * Malformed JSON throws JSONException to the caller.
     */
    private Bundle parseNotificationData(String data) throws JSONException {
        if (!TextUtils.isEmpty(data)) {
            JSONObject jsonObject = new JSONObject(data);

            if (jsonObject.has("message") && jsonObject.has("requestToken")) {
                Bundle b = new Bundle();
                b.putString("message", jsonObject.getString("message"));
                b.putString("requestToken", jsonObject.getString("requestToken"));
                // With a null fallback, "random" stays null when absent; message and requestToken
                // are required by the check above.
                b.putString("random", jsonObject.optString("random", null));
                return b;
            }

            // Reached when the JSON parses but lacks message or requestToken.
            return null;
        }
        return null;
    }

    private void startMainActivity(Bundle bundle) {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // The new-task flag is needed because a service context has no activity task to start
        // into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        intent.putExtra("uiState", UiState.AUTHORIZE);
        startActivity(intent);
    }

    private void showNotification(Bundle bundle) {
        // Prepare the bundle so that the clicking on the notification can restore the UI appropriately.
        Bundle notificationBundle = new Bundle(bundle);
        // uiState goes only into the content-intent bundle, not into the allow and deny intents
        // built from the original bundle.
        notificationBundle.putSerializable("uiState", UiState.AUTHORIZE);

        PendingIntent resultPendingIntent = IntentUtils.createAuthorizeIntent(getApplicationContext(), notificationBundle);

        Intent intentBase = new Intent();
        // The base intent holds the parsed data and push_time, and each action intent copies it.
        intentBase.putExtras(bundle);

        PendingIntent allow;
        // This preference decides whether allow opens MainActivity with the allow action or is
        // answered in the background by AllowDenyBroadcastReceiver.
        if (AppPrefs.isAuthorizeViaActivity()) {
            Intent intent = new Intent(intentBase);
            intent.setComponent(new ComponentName(getApplicationContext(), MainActivity.class));
            intent.setAction("android.intent.action.ALLOW_ACTION");
            allow = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            Intent intent = new Intent(intentBase);
            intent.setComponent(new ComponentName(getApplicationContext(), AllowDenyBroadcastReceiver.class));
            intent.setAction("android.intent.action.ALLOW_ACTION");
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent,
            // so the buttons of an older notification stop working and only the newest extras are
            // delivered. Allow and deny differ by action, so they do not replace each other.
            allow = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        Intent intent = new Intent(intentBase);
        intent.setComponent(new ComponentName(getApplicationContext(), AllowDenyBroadcastReceiver.class));
        intent.setAction("android.intent.action.DENY_ACTION");
        // Deny always goes to the broadcast receiver, even when allow goes through the activity.
        PendingIntent deny = PendingIntent.getBroadcast(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        String allowButtonText = getString(R.string.notif_text_button_allow);
        String denyButtonText = getString(R.string.notif_text_button_deny);
        // The notification text comes from a string resource; the pushed "message" value is not
        // displayed.
        String message = getString(R.string.notif_text_message);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_login_notification)
                .setContentTitle(getText(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message))
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                .addAction(R.drawable.ic_action_accept, allowButtonText, allow)
                .addAction(R.drawable.ic_action_cancel, denyButtonText, deny)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 1 makes a new request replace the previous notification;
        // AllowDenyBroadcastReceiver cancels the same id.
        notificationManager.notify(1, builder.build());
    }

    // Utility function to get the top task
    private ActivityManager.RunningTaskInfo getTopTask() {

        ActivityManager amgr = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Tasks come back most recent first, so index 0 is taken as the foreground task.
        List<ActivityManager.RunningTaskInfo> tasks = amgr.getRunningTasks(Integer.MAX_VALUE);
        if (tasks != null && !tasks.isEmpty()) {
            ActivityManager.RunningTaskInfo topTask = tasks.get(0);
            return topTask;
        }
        return null;
    }

    private boolean isAppInForeground() {

        ActivityManager.RunningTaskInfo topTask = getTopTask();
        if (topTask != null) {
            // Compared case-insensitively with this app's own package name.
            String topPackage = topTask.topActivity.getPackageName();
            if (topPackage.equalsIgnoreCase(getApplicationContext().getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private boolean isKeyguardLocked() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // inKeyguardRestrictedInputMode reports whether the lock screen currently restricts input.
        return km.inKeyguardRestrictedInputMode();
    }

}
