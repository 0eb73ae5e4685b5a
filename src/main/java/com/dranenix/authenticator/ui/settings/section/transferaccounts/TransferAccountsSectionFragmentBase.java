/*
 * Supplies TransferAccountsSectionFragment with what Hilt needs at runtime. On attach it builds a
 * single context wrapper, checks that a reattach comes from the same activity, and resolves the
 * fragment component once. After that, getContext serves that wrapper, and layout inflation clones
 * the inflater into a fresh wrapper. The default view model factory is routed through Hilt. The
 * component manager is created on first request, with double-checked locking over
 * componentManagerLock.
 */
package com.dranenix.authenticator.ui.settings.section.transferaccounts;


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

/**
 * Base of {@link TransferAccountsSectionFragment} that wraps its context and builds its component.
 */
public abstract class TransferAccountsSectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Kept after detach. getContext returns it then only when useWrapperWhenDetached is true.
     */
    public ContextWrapper contextWrapper;
    public boolean useWrapperWhenDetached;
    /**
     * Volatile pairs with the locked write in generatedComponent, so readers outside the lock
     * never see a half-built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor object used only to guard the creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public TransferAccountsSectionFragmentBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes when no wrapper exists yet or when the wrapper's activity is this activity.
        // Otherwise it fails with the message before any wrapper or component work is done.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads lead here; injected keeps the component lookup to a single run per
        // instance.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            TransferAccountsSectionEntryPoint entryPoint = (TransferAccountsSectionEntryPoint) generatedComponent();
            TransferAccountsSectionFragment fragment = (TransferAccountsSectionFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Only this overload skips the same-activity check. The wrapper and component still come
        // from the shared lazy paths.
        initContextWrapper();
        if (!injected) {
            injected = true;
            TransferAccountsSectionEntryPoint entryPoint = (TransferAccountsSectionEntryPoint) generatedComponent();
            TransferAccountsSectionFragment fragment = (TransferAccountsSectionFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            // Built from the base fragment's context at the moment of the first call.
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            useWrapperWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Each call delegates to the one manager, so every caller gets that manager's component.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands Fragment's default factory to DefaultViewModelFactories and returns its result as
        // this fragment's default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Example: when detached with the flag off, this gives null. When attached, it returns the
        // shared wrapper whatever the flag says.
        if (super.getContext() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public TransferAccountsSectionFragmentBase(int contentLayoutId) {
        // Forwards the layout id to Fragment for its default view inflation.
        super(contentLayoutId);
    }
}
