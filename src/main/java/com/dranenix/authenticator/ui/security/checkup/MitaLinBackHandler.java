/*
 * Back-press handler for the MitaLin screen, run with an OnBackPressedCallback as receiver.
 */
package com.dranenix.authenticator.ui.security.checkup;

import common.mlkit.SharedUtils;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MitaLinBackHandler implements Function1 {
    public final MitaLinFragment fragment;

    public MitaLinBackHandler(MitaLinFragment mitaLinFragment) {
        this.fragment = mitaLinFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
        MitaLinViewModel viewModel = this.fragment.getViewModel();
        // Starts TrackNotCompletedActions with false through SharedUtils.async on the view model's
        // applicationScope; tracking is started before navigation is requested.
        SharedUtils.async(viewModel.applicationScope, null, new TrackNotCompletedActions(viewModel, false, null), 3);
        viewModel.navigator.navigate(null, null);
        return Unit.INSTANCE;
    }
}
