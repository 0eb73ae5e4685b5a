/*
 * Contract the component is cast to before injecting ClsChallengeFragment.
 */
package com.dranenix.authenticator.ui.activity.login.base;

public interface ClsChallengeFragmentInjector {
    void injectChallenge(ClsChallengeFragment fragment);
}
