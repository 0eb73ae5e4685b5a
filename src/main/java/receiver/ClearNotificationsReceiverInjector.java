package receiver;

import com.dranenix.authenticator.notifications.broadcast.ClearNotificationsBroadcastReceiver;

/**
 * BaseBroadcastReceiver casts the application's component to this type.
 */
public interface ClearNotificationsReceiverInjector {
    void injectClearNotificationsReceiver(ClearNotificationsBroadcastReceiver receiver);
}
