/*
 * Base fragment that ties an AppLockSectionFragment to its own dependency component. The first
 * attach builds a context wrapper from the host context, creates the component lazily and injects
 * the fragment through AppLockSectionInjector once. getContext, inflated views and the default
 * view-model factory then use that wrapper or component.
 */
package com.dranenix.authenticator.ui.settings.section.applock;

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

public abstract class HiltAppLockSectionFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    /**
     * Volatile for the double-checked creation in generatedComponent; the inner null check under
     * componentLock keeps concurrent first calls from building two managers.
     */
    public volatile FragmentComponentManager generatedComponent;
    public final Object componentLock;
    /**
     * Set before injecting, so a second onAttach overload in the same attach, or a later reattach,
     * does not inject again.
     */
    public boolean injected;

    public HiltAppLockSectionFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public HiltAppLockSectionFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Uses super.getContext because the overridden getContext calls this method; the flag is read
     * in the same step, so it is only true when the wrapper exists.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Throws IllegalStateException when this instance already has a wrapper from one Activity
        // and is attached to another.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // Casting this to AppLockSectionFragment throws ClassCastException for any other subclass,
        // so injection only works for that class.
        if (!this.injected) {
            this.injected = true;
            ((AppLockSectionInjector) this.generatedComponent()).injectAppLockSectionFragment((AppLockSectionFragment) this);
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((AppLockSectionInjector) this.generatedComponent()).injectAppLockSectionFragment((AppLockSectionFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(bundle);
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        if(this.generatedComponent == null) {
            synchronized(this.componentLock) {
                if(this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null once detached unless the fix flag is set, in which case the wrapper built
        // earlier is still returned.
        if(super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }
}
