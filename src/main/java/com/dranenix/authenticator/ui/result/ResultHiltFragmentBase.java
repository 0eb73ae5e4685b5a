/*
 * Base fragment that connects a ResultFragment to Hilt. It owns a lazily built component manager,
 * the context wrapper returned by getContext, and an injected flag. On attach it builds the
 * wrapper and then calls injectIfNeeded, which injects through ResultFragmentInjector at most
 * once; subclasses may override that method. The default ViewModel factory is wrapped by Hilt's
 * factory so Hilt-provided view models can be created.
 */
package com.dranenix.authenticator.ui.result;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ResultHiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully published by
     * another thread.
     */
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public boolean isHiltContext;
    public final Object lock;

    public ResultHiltFragmentBase() {
        this.lock = new Object();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null once detached, unless Hilt's getContext fix is disabled; in that case the
        // stored wrapper keeps being returned.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read only once, together with the wrapper; later context changes do not update it.
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the common path skips the lock, and the second check inside it
        // stops two threads from each creating a FragmentComponentManager.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so repeated attach calls skip injection; the cast requires the
            // instance to be a ResultFragment.
            this.injected = true;
            ((ResultFragmentInjector) generatedComponent()).injectResult((ResultFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Passes a layout resource id to Fragment's constructor; the final lock must also be created
     * here.
     */
    public ResultHiltFragmentBase(int i) {
        super(i);
        this.lock = new Object();
    }
}
