/*
 * Injection hook that ActivityContextListener calls on the activity's generated component.
 */
package com.dranenix.authenticator.ui;

public interface MainActivityEntryPoint {
    void injectMainActivity(MainActivity mainActivity);
}
