package com.dranenix.authenticator.ui.activity.login.base;

public interface ClsChallengeFragmentInjector {
    void inject(ClsChallengeFragment fragment);
}
