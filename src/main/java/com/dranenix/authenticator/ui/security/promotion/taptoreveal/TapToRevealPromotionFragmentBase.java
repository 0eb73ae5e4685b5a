/*
 * Connects a Fragment to Hilt. generatedComponent lazily creates one FragmentComponentManager.
 * Both onAttach overloads build the wrapped context through ensureContext and fetch the entry
 * point. getContext and onGetLayoutInflater give callers and inflated views wrapped contexts. The
 * activity check in onAttach(Activity) rejects reattachment to a different activity, and
 * getDefaultViewModelProviderFactory wraps super's factory with DefaultViewModelFactories.
 */
package com.dranenix.authenticator.ui.security.promotion.taptoreveal;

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

/**
 * Injection through the entry point runs at most once per instance. p hands out a context built
 * from super.getContext() and this.
 */
public abstract class TapToRevealPromotionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext
     * returns the wrapper even once super.getContext() is null again.
     */
    public boolean contextReady;
    /**
     * Read outside the lock, so it must be volatile for other threads to see a finished manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Serves only as the monitor for creating componentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TapToRevealPromotionFragmentBase() {}

    public TapToRevealPromotionFragmentBase(int i) {
        // Forwards the int to Fragment(int), which takes a layout resource id.
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // The second check inside the lock keeps a thread that waited from replacing a manager
        // another thread has just created.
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

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentContext;
        // True when no wrapper exists yet or when the wrapper's activity is the one attaching;
        // false makes checkState throw IllegalStateException.
        boolean sameContext = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Shared guard with onAttach(Context), so the lookup runs once. The cast fails with ClassCastException for
        // any subclass other than TapToRevealPromotionFragment.
        if (!this.injected) {
            // Set before the lookup, so a lookup that throws is not retried on the next attach.
            this.injected = true;
            TapToRevealPromotionEntryPoint entryPoint = (TapToRevealPromotionEntryPoint) generatedComponent();
            TapToRevealPromotionFragment tapToRevealPromotionFragment = (TapToRevealPromotionFragment) this;
            // The entry point declares no methods, so this call only throws NullPointerException
            // if generatedComponent returned null.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs before ensureContext, which reads super.getContext().
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            TapToRevealPromotionEntryPoint entryPoint = (TapToRevealPromotionEntryPoint) generatedComponent();
            TapToRevealPromotionFragment tapToRevealPromotionFragment = (TapToRevealPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    /**
     * Returns null only when super.getContext() is null and contextReady is false. Otherwise it returns the
     * cached componentContext.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        // After the first call this does nothing, so componentContext stays bound to the first
        // attached context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates a new context wrapper per call instead of reusing componentContext.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
