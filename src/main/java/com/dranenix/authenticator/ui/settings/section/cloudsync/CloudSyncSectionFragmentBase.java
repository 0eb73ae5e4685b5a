/*
 * Wires the cloud sync settings fragment into Hilt dependency injection. On attach it builds a
 * wrapper around the host context once, then fetches the fragment's component at most once per
 * instance. getContext and onGetLayoutInflater hand out that wrapper so lookups and inflated views
 * see the component. The component manager is created lazily under a lock, the default view model
 * factory comes from Hilt, and the Activity overload of onAttach rejects a later attach to a
 * different activity.
 */
package com.dranenix.authenticator.ui.settings.section.cloudsync;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class CloudSyncSectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the host context; null until the first attach, then reused for the life of
     * the instance.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentInstance = null;
    public final Object componentLock = new Object();
    /**
     * Stops the component from being fetched again when onAttach runs a second time.
     */
    public boolean injected = false;

    public CloudSyncSectionFragmentBase() {
    }

    public final void initializeComponentContext() {
        // Building the wrapper only once keeps getContext returning the same object across calls.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentInstance == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two racing threads from each
                // building a manager.
                if (this.componentInstance == null) {
                    this.componentInstance = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentInstance.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CloudSyncSectionEntryPoint cloudSyncSectionEntryPoint = (CloudSyncSectionEntryPoint) generatedComponent();
        CloudSyncSectionFragment cloudSyncSectionFragment = (CloudSyncSectionFragment) this;
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled, this returns null, as a detached fragment
        // would, instead of handing out the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentManager;
    }

    public CloudSyncSectionFragmentBase(int i) {
        super(i);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.componentManager;
        boolean z = true;
        // The check passes when no wrapper exists yet or when the wrapper's activity is the one
        // being attached; otherwise checkState fails with the message below.
        if (contextWrapper2 != null && FragmentComponentManager.findActivity(contextWrapper2) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        CloudSyncSectionEntryPoint cloudSyncSectionEntryPoint = (CloudSyncSectionEntryPoint) generatedComponent();
        CloudSyncSectionFragment cloudSyncSectionFragment = (CloudSyncSectionFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper makes views inflated by this fragment see the
        // injection-aware context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
