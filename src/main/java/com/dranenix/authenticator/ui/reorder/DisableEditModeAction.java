/*
 * No-argument callback that makes the ReorderFragment's view model call navigateBack(false), then
 * returns Unit; the view model is looked up on each invocation.
 */
package com.dranenix.authenticator.ui.reorder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class DisableEditModeAction implements Function0 {
    public final ReorderFragment fragment;

    public DisableEditModeAction(ReorderFragment reorderFragment) {
        this.fragment = reorderFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getViewModel().navigateBack(false);
        return Unit.INSTANCE;
    }
}
