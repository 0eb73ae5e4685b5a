/*
 * Empty interface; GoPremiumFragmentBase casts c() to it on first attach.
 */
package com.dranenix.authenticator.ui.watch.gopremium;

public interface GoPremiumFragmentEntryPoint {}
