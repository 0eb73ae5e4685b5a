/*
 * Gives a Fragment a lazily built Hilt component and a wrapped context. Both onAttach overloads
 * call super.onAttach before ensureContext, which wraps super.getContext() once into
 * componentContext. getContext returns that wrapper, and onGetLayoutInflater clones the inflater
 * with a new wrapper. generatedComponent creates the FragmentComponentManager on first use, and
 * the injected flag limits the entry-point lookup to the first attach.
 */
package com.dranenix.authenticator.ui.security.promotion.screenshots;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class DontAllowScreenshotsPromotionFragmentBase extends Fragment implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Set in ensureContext from the Hilt flag; when true, getContext keeps returning the wrapper
     * even after super.getContext() becomes null.
     */
    public boolean contextReady;
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager fully built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public DontAllowScreenshotsPromotionFragmentBase() {}

    public DontAllowScreenshotsPromotionFragmentBase(int i) {
        super(i);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked under componentLock: a thread that waited on the lock finds the manager
        // already set and builds no second one.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentContext;
        // On the first attach componentContext is null and the check passes; a later attach to a
        // different activity makes checkState throw IllegalStateException.
        boolean sameContext = contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity;
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            DontAllowScreenshotsPromotionEntryPoint entryPoint = (DontAllowScreenshotsPromotionEntryPoint) generatedComponent();
            DontAllowScreenshotsPromotionFragment dontAllowScreenshotsPromotionFragment = (DontAllowScreenshotsPromotionFragment) this;
            // The cast above throws ClassCastException unless this is a
            // DontAllowScreenshotsPromotionFragment; this call throws only if the component came
            // back null.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            DontAllowScreenshotsPromotionEntryPoint entryPoint = (DontAllowScreenshotsPromotionEntryPoint) generatedComponent();
            DontAllowScreenshotsPromotionFragment dontAllowScreenshotsPromotionFragment = (DontAllowScreenshotsPromotionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach both conditions hold, so null is returned and no wrapper is
        // built.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureContext();
        return this.componentContext;
    }

    public final void ensureContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
