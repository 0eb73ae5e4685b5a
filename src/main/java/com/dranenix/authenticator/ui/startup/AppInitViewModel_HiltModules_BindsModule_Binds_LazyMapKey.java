/*
 * Holds DEFAULT_KEY, 0, and a package-private static AppInitViewModel field.
 */
package com.dranenix.authenticator.ui.startup;

public final class AppInitViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int DEFAULT_KEY = 0;

  static AppInitViewModel keepFieldType;
}
