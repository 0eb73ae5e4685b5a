/*
 * Adds three switch rows to an OptionsScope from a WatchSectionState: authorize watch, receive
 * login requests and require PIN on watch. Each switch takes its value from its own state flag and
 * its own callback. All three share the third argument !isLoading, which is false while
 * settings.isLoading is true.
 */
package com.dranenix.authenticator.ui.settings.section.watch;

import app.settings.options.OptionsScope;

public final class WatchSettingsContent implements pc.l_2 {
    public final WatchSectionState settings;
    public final pc.l_2 onAuthorizeWatch;
    public final pc.l_2 onReceiveLoginRequests;
    public final pc.l_2 onReceiveLoginRequestsAlt;

    public WatchSettingsContent(WatchSectionState settings, pc.l_2 onAuthorizeWatch, pc.l_2 onReceiveLoginRequests, pc.l_2 onReceiveLoginRequestsAlt) {
        this.settings = settings;
        this.onAuthorizeWatch = onAuthorizeWatch;
        this.onReceiveLoginRequests = onReceiveLoginRequests;
        this.onReceiveLoginRequestsAlt = onReceiveLoginRequestsAlt;
    }

    @Override
    public final Object p(Object o) {
        OptionsScope scope = (OptionsScope) o;
        OptionsScope.SwitchOption authorizeWatchOption = new OptionsScope.SwitchOption(new OptionsScope.Text.ResourceText(2131952276, new Object[0]), null, !this.settings.isLoading, this.settings.isWatchAuthorized, "authorize_watch", this.onAuthorizeWatch);
        scope.addSwitchOption(authorizeWatchOption);
        // Equals the inline expression in the first row, so all three rows get the same value.
        boolean enabled = !this.settings.isLoading;
        OptionsScope.SwitchOption loginRequestsOption = new OptionsScope.SwitchOption(new OptionsScope.Text.ResourceText(2131952277, new Object[0]), null, enabled, this.settings.isLoginRequestsEnabled, "receive_login_requests", this.onReceiveLoginRequests);
        scope.addSwitchOption(loginRequestsOption);
        // Only row with a description resource. Its handler is onReceiveLoginRequestsAlt.
        OptionsScope.SwitchOption pinOnWatchOption = new OptionsScope.SwitchOption(new OptionsScope.Text.ResourceText(2131952279, new Object[0]), new OptionsScope.Text.ResourceText(2131952278, new Object[0]), enabled, this.settings.isPinOnWatchEnabled, "require_pin_on_watch", this.onReceiveLoginRequestsAlt);
        scope.addSwitchOption(pinOnWatchOption);
        return cc.q_2.a;
    }
}
