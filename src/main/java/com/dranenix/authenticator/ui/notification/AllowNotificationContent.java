/*
 * Function2 over a Composer and an Integer that calls enableNotifications with the stored
 * modifier, the stored callback and two ints.
 */
package com.dranenix.authenticator.ui.notification;

import L0.Composer;

import X0.Modifier;

import cc.Unit;

import pc.Function0;
import pc.Function2;

public final class AllowNotificationContent implements Function2 {
    public final Function0 onAllow;
    public final int requestCode;
    public final Modifier viewModel;
    public final int defaults;

    public AllowNotificationContent(Function0 function0, int i, Modifier modifier, int i2) {
        this.viewModel = modifier;
        this.onAllow = function0;
        this.requestCode = i;
        this.defaults = i2;
    }

    @Override // pc.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORs 1 into requestCode before calling E1.s_2.O; for example, a requestCode of 4 becomes
        // 5, and 5 stays 5.
        int updateChangedFlags = E1.s_2.O(this.requestCode | 1);
        Modifier modifier = this.viewModel;
        Function0 function0 = this.onAllow;
        // enableNotifications takes the two ints first and the modifier and callback last, which
        // is not the constructor's order.
        EnableNotificationsKt.enableNotifications(updateChangedFlags, this.defaults, composer, modifier, function0);
        return Unit.INSTANCE;
    }
}
