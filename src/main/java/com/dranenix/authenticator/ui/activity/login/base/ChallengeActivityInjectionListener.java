package com.dranenix.authenticator.ui.activity.login.base;

public final class ChallengeActivityInjectionListener implements d.b_2 {
    public final ChallengeActivityBase activity;

    public ChallengeActivityInjectionListener(ChallengeActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b.i context) {
        // Uses the activity's own injected flag, so injection runs once however often this
        // listener fires.
        if (!activity.injected) {
            activity.injected = true;
            ((ChallengeActivityInjector) activity.c()).inject((ChallengeActivity) (activity));
        }
    }
}
