package com.dranenix.authenticator.ui.result;

/**
 * Single method receiving a ResultFragment; ResultHiltFragmentBase casts its component to it.
 */
public interface ResultFragmentInjector {
    void injectResult(ResultFragment fragment);
}
