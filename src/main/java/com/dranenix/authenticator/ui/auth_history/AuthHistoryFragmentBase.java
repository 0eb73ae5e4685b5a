/*
 * Gives AuthHistoryFragment Hilt injection. On attach it wraps the base context once, lazily
 * builds a per-fragment component, and injects the fragment a single time through
 * AuthHistoryFragmentInjector. The same wrapper backs getContext and the cloned layout inflater,
 * and view models come from Hilt's fragment factory. onAttach has to run before getContext can
 * hand out the wrapper, and re-attaching to a different activity fails a state check.
 */
package com.dranenix.authenticator.ui.auth_history;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class AuthHistoryFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, which is read
     * once when the wrapper is first built; getContext consults it.
     */
    public boolean hasHiltContext;
    public ContextWrapper hiltContext;
    /**
     * Volatile so that the lock-free first null check in generatedComponent only ever sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a nested or repeated onAttach skips injection.
     */
    public boolean injected = false;

    public AuthHistoryFragmentBase() {
    }

    public AuthHistoryFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Fails if a wrapper already exists for a different activity, because the cached wrapper and
     * component would still refer to the old one.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.hiltContext;
        boolean sameActivity = false;
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((AuthHistoryFragmentInjector) generatedComponent()).injectAuthHistory((AuthHistoryFragment) this);
        }
    }

    /**
     * Under AndroidX, super.onAttach(context) runs the Activity overload when an activity hosts
     * the fragment, so injection usually happens there and this block finds injected already true.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureHiltContext();
        if (!this.injected) {
            this.injected = true;
            ((AuthHistoryFragmentInjector) generatedComponent()).injectAuthHistory((AuthHistoryFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureHiltContext() {
        if (this.hiltContext == null) {
            this.hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * When the base context is null, returns null unless the flag in hasHiltContext is true;
     * otherwise returns the cached wrapper, creating it first if needed.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureHiltContext();
        return this.hiltContext;
    }
}
