/*
 * Holds only a static UnknownUserViewModel field and placeholderKey of 0.
 */
package com.dranenix.authenticator.ui.watch.pwm;

public final class UnknownUserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UnknownUserViewModel keepFieldType;
  
  public static final int placeholderKey = 0;
}
