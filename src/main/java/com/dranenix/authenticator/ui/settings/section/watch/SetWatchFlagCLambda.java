/*
 * Sets pinOnWatchEnabled on a WatchPreferences.Builder to the boolean captured at construction,
 * changing the builder in place. A non-Builder argument throws ClassCastException.
 */
package com.dranenix.authenticator.ui.settings.section.watch;

import preferences.WatchPreferences;

public final class SetWatchFlagCLambda implements pc.l_2 {
    public final boolean value;

    public SetWatchFlagCLambda(boolean value) {
        this.value = value;
    }

    @Override
    public final Object p(Object builder) {
        ((WatchPreferences.Builder) builder).pinOnWatchEnabled = this.value;
        return cc.q_2.a;
    }
}
