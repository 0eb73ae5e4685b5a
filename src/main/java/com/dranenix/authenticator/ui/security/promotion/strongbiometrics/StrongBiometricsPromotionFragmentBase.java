/*
 * Attaches Hilt to a Fragment by wrapping its context and creating its component on demand.
 * onAttach calls super first, then ensureContext, which caches a wrapper of super.getContext().
 * getContext and onGetLayoutInflater hand wrapped contexts to callers and to inflated views. The
 * entry point is fetched through generatedComponent at most once, guarded by injected, and
 * getDefaultViewModelProviderFactory routes view models through DefaultViewModelFactories.
 */
package com.dranenix.authenticator.ui.security.promotion.strongbiometrics;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class StrongBiometricsPromotionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created on the first ensureContext call; this class never replaces it afterwards.
     */
    public ContextWrapper componentContext;
    public boolean contextReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before the lookup, so an exception thrown during the lookup still leaves injected true.
     */
    public boolean injected = false;

    public StrongBiometricsPromotionFragmentBase() {}

    /**
     * Passes the int to Fragment(int), the constructor that takes a layout resource id.
     */
    public StrongBiometricsPromotionFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Skips the lock once the manager exists; the second null check inside stops two threads
        // from each building one.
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
        // Hands super's factory to DefaultViewModelFactories.getFragmentFactory and returns
        // whatever that builds.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentContext;
        // Compares the activity found behind the cached wrapper with the one now attaching; a
        // mismatch makes checkState throw IllegalStateException.
        boolean sameContext = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            StrongBiometricsPromotionEntryPoint entryPoint = (StrongBiometricsPromotionEntryPoint) generatedComponent();
            StrongBiometricsPromotionFragment strongBiometricsPromotionFragment = (StrongBiometricsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // ensureContext must follow super.onAttach so that super.getContext() is no longer null
        // when the wrapper is made.
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            StrongBiometricsPromotionEntryPoint entryPoint = (StrongBiometricsPromotionEntryPoint) generatedComponent();
            StrongBiometricsPromotionFragment strongBiometricsPromotionFragment = (StrongBiometricsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while unattached and contextReady is false; otherwise returns the
        // cached wrapper, creating it here if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
