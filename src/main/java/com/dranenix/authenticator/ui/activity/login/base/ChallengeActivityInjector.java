package com.dranenix.authenticator.ui.activity.login.base;

/**
 * The object returned by generatedComponent() is cast to this type before the activity is injected.
 */
public interface ChallengeActivityInjector {
    void inject(ChallengeActivity activity);
}
