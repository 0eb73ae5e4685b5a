package com.dranenix.authenticator.ui.settings.section.troubleshooting;

// Takes a Long and does nothing with it.
public final class VoidLongLambda implements pc.l_2 {
    /**
     * Non-Long input throws ClassCastException and null throws NullPointerException. The value
     * itself is discarded.
     */
    @Override
    public final Object p(Object value) {
        ((Long) value).longValue();
        return cc.q_2.a;
    }
}
