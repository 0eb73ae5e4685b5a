/*
 * Watches shared preferences and calls the provider's syncOptOut only when the analyticsEnabled
 * key changes; other keys are ignored.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class AnalyticsPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final AnalyticsProvider analyticsHolder;

   public AnalyticsPrefListener(AnalyticsProvider analyticsHolder) {
      super();
      this.analyticsHolder = analyticsHolder;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Null keys are skipped. The hash comparison is a cheap filter, and equals confirms the
      // match.
      if (key != null && key.hashCode() == -1720015653 && key.equals("analyticsEnabled")) {
         this.analyticsHolder.syncOptOut();
      }

   }
}
