package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

import cc.Unit;

import pc.Function2;

/**
 * Change confirmation handler that ignores its arguments.
 */
public final class RemoteConfigUnusedParamBlock implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        // Both arguments are ignored, including null, and Unit is always returned.
        return Unit.INSTANCE;
    }
}
