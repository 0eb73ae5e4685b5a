/*
 * Injects its ChallengeActivityBase the first time a context becomes available; the activity's
 * injected flag turns later calls into no-ops.
 */
package com.dranenix.authenticator.ui.activity.login.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChallengeActivityInjectionListener implements OnContextAvailableListener {
    public final ChallengeActivityBase activity;

    public ChallengeActivityInjectionListener(ChallengeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The casts require the component to implement ChallengeActivityInjector and the
            // activity to be a ChallengeActivity; otherwise a ClassCastException is thrown.
            activity.injected = true;
            ((ChallengeActivityInjector) activity.generatedComponent()).inject((ChallengeActivity) (activity));
        }
    }
}
