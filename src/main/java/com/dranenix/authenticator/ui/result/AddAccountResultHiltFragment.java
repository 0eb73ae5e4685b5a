/*
 * Adds Hilt injection to the add-account result screen on top of ResultFragment, using its own
 * context wrapper and injection flag. Each onAttach overload lazily builds the wrapper, then
 * injects once through AddAccountResultInjector, taken from the inherited generatedComponent().
 * getContext and onGetLayoutInflater hand out Hilt fragment wrappers rather than the raw host
 * context.
 */
package com.dranenix.authenticator.ui.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AddAccountResultHiltFragment extends ResultFragment {
    /**
     * Built lazily from the host context on the first attach or getContext call and kept
     * afterwards.
     */
    public ContextWrapper componentManager2;
    public boolean injected2 = false;
    public boolean isHiltContext2;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager2;
        // Reattaching to a different activity fails this check, because the stored wrapper still
        // points at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once detached, super.getContext() is null; the wrapper is still returned only when
        // Hilt's getContext fix is disabled.
        if (super.getContext() == null && !this.isHiltContext2) {
            return null;
        }
        initComponentManager();
        return this.componentManager2;
    }

    @Override
    public final void injectIfNeeded() {
        // Raised before injecting, so a second onAttach call does not inject the fragment again.
        if (!this.injected2) {
            this.injected2 = true;
            ((AddAccountResultInjector) generatedComponent()).injectAddAccountResult((AddAccountResultFragment) this);
        }
    }

    public final void initComponentManager() {
        if (this.componentManager2 == null) {
            this.componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
