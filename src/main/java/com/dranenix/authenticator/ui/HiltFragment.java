package com.dranenix.authenticator.ui;

import app.ui.components.Preconditions;
import managers.ContextWrapper2;
import managers.FragmentComponentManager;
import flags.ContextHelper;
import viewmodels.HiltViewModelFactories;
import components.GeneratedComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.X_2;

/**
 * Creates one component manager per fragment and wraps its context; the cast-based injection step
 * runs at most once, guarded by isInjected.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponent {
    public ContextWrapper2 contextWrapper;
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager hiltInternalFactoryFactory;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final void B(Activity activity) {
        boolean sameContext = true;
        this.X = true;
        ContextWrapper2 currentWrapper = this.contextWrapper;
        // Only a wrapper that already belongs to a different activity fails the check, so
        // re-attaching one instance to another activity throws.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This flag is shared with D, so whichever runs first does the casts and the other skips
        // them.
        if (!this.isInjected) {
            this.isInjected = true;
            // The entry point has nothing to inject; only the casts are checked.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            // Throws ClassCastException for any subclass that is not an AppInitFragment.
            AppInitFragment fragment = (AppInitFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void D(Context context) {
        super.D(context);
        initContextWrapper();
        if (!this.isInjected) {
            this.isInjected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AppInitFragment fragment = (AppInitFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater J(Bundle bundle) {
        LayoutInflater inflater = super.J(bundle);
        return inflater.cloneInContext(new ContextWrapper2(inflater, this));
    }

    /**
     * Runs only once; later calls keep the first wrapper and flag even if super.p() changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new ContextWrapper2(super.p(), this);
            this.contextFixDisabled = ContextHelper.isContextFixDisabled(super.p());
        }
    }

    @Override
    public final Context p() {
        // With no base context this returns null, unless the fix is disabled; then it returns a
        // wrapper built around a null base.
        if (super.p() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field lets other threads see only a fully built
        // manager.
        if (this.hiltInternalFactoryFactory == null) {
            synchronized (this.componentManagerLock) {
                if (this.hiltInternalFactoryFactory == null) {
                    this.hiltInternalFactoryFactory = new FragmentComponentManager(this);
                }
            }
        }
        return this.hiltInternalFactoryFactory.generatedComponent();
    }

    @Override
    public final X_2 d() {
        return HiltViewModelFactories.getFragmentFactory(this, super.d());
    }

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
