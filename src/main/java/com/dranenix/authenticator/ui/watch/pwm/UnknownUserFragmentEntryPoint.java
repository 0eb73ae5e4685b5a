/*
 * Empty interface; UnknownUserFragmentBase casts c() to it on first attach.
 */
package com.dranenix.authenticator.ui.watch.pwm;

public interface UnknownUserFragmentEntryPoint {}
