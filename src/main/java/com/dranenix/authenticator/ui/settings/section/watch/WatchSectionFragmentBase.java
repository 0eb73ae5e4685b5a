package com.dranenix.authenticator.ui.settings.section.watch;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the watch fragment. Both onAttach overloads cast this to WatchSectionFragment, so any
 * other subclass throws ClassCastException on first attach.
 */
public abstract class WatchSectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public WatchSectionFragmentBase() {}

    public WatchSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper hiltContext2 = this.hiltContext;
        // Passes trivially on first attach. After that, FragmentComponentManager.b of the stored context must be
        // this exact activity instance.
        final boolean sameActivity = hiltContext2 == null || FragmentComponentManager.findActivity(hiltContext2) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        // The guard makes the casts run at most once, whichever onAttach overload is called first.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            WatchSectionEntryPoint entryPoint = (WatchSectionEntryPoint) generatedComponent();
            WatchSectionFragment fragment = (WatchSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            WatchSectionEntryPoint entryPoint = (WatchSectionEntryPoint) generatedComponent();
            WatchSectionFragment fragment = (WatchSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a ContextWrapper built from the inflater and this fragment as their
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Created once per instance and never cleared here, so a reattach keeps the first context.
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Volatile read plus a re-check under componentLock, so concurrent callers share a single
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null only when super.getContext() is null and hasParentContext is false. Otherwise the
        // stored hiltContext is returned.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's fragment factory rather than discarded.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
