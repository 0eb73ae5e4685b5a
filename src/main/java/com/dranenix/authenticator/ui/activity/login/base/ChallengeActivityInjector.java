package com.dranenix.authenticator.ui.activity.login.base;

/**
 * The object returned by c() is cast to this type before the activity is injected.
 */
public interface ChallengeActivityInjector {
    void inject(ChallengeActivity activity);
}
