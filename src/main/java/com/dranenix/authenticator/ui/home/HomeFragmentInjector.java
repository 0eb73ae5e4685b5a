/*
 * Component type that HomeHiltFragment casts to in order to inject HomeFragment once on attach.
 */
package com.dranenix.authenticator.ui.home;

public interface HomeFragmentInjector {
    public void injectHome(HomeFragment homeFragment);
}
