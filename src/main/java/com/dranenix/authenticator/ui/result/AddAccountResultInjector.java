package com.dranenix.authenticator.ui.result;

/**
 * Single method taking an AddAccountResultFragment; AddAccountResultHiltFragment casts its
 * component to this type.
 */
public interface AddAccountResultInjector {
    void injectAddAccountResult(AddAccountResultFragment fragment);
}
