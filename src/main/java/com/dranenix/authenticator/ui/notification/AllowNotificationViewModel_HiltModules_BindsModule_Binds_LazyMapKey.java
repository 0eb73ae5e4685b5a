/*
 * Declares an int KEY of 0 and a static AllowNotificationViewModel field with no initializer.
 */
package com.dranenix.authenticator.ui.notification;

public final class AllowNotificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int KEY = 0;

  static AllowNotificationViewModel keepFieldType;
}
