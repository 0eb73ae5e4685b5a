/*
 * Sets loginRequestsEnabled on a WatchPreferences.Builder to the boolean captured at construction,
 * changing the builder in place. A non-Builder argument throws ClassCastException.
 */
package com.dranenix.authenticator.ui.settings.section.watch;

import preferences.WatchPreferences;

public final class SetWatchFlagBLambda implements pc.l_2 {
    public final boolean value;

    public SetWatchFlagBLambda(boolean value) {
        this.value = value;
    }

    @Override
    public final Object p(Object builder) {
        ((WatchPreferences.Builder) builder).loginRequestsEnabled = this.value;
        return cc.q_2.a;
    }
}
