/*
 * Listens for shared-preference changes and calls updateCollectionEnabled on its owner only when
 * the changed key is "analyticsEnabled".
 */
package app.analytics2;

import android.content.SharedPreferences;

public final class AnalyticsPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final CrashlyticsAnalyticsSync owner;

    public AnalyticsPrefsListener(CrashlyticsAnalyticsSync owner) {
        this.owner = owner;
    }

    @Override

    public final void onSharedPreferenceChanged(SharedPreferences sp, String key) {
        // Any other key is ignored, and a null key never matches because the literal's equals is
        // called.
        if ("analyticsEnabled".equals(key)) {
            owner.updateCollectionEnabled();
        }
    }
}
