/*
 * Declares no methods; HiltAllowNotificationFragment casts its component to it.
 */
package com.dranenix.authenticator.ui.notification;

public interface AllowNotificationEntryPoint {
}
