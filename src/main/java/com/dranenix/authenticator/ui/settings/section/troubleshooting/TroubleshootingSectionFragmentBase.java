package com.dranenix.authenticator.ui.settings.section.troubleshooting;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for the troubleshooting fragment. Both onAttach overloads cast this to
 * TroubleshootingSectionFragment, so any other subclass throws ClassCastException on first attach.
 */
public abstract class TroubleshootingSectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper hiltContext;
    public boolean hasParentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public TroubleshootingSectionFragmentBase() {}

    public TroubleshootingSectionFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper hiltContext2 = this.hiltContext;
        // True on the first attach, when no hiltContext exists yet. On a later attach it is true
        // only if the activity of the stored context is this same activity instance.
        final boolean sameActivity = hiltContext2 == null || FragmentComponentManager.findActivity(hiltContext2) == activity;
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The flag makes the casts run at most once per instance, even when both onAttach
        // overloads are called.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the component and fragment types are checked.
            TroubleshootingSectionEntryPoint entryPoint = (TroubleshootingSectionEntryPoint) generatedComponent();
            TroubleshootingSectionFragment fragment = (TroubleshootingSectionFragment) this;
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
            TroubleshootingSectionEntryPoint entryPoint = (TroubleshootingSectionEntryPoint) generatedComponent();
            TroubleshootingSectionFragment fragment = (TroubleshootingSectionFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this fragment get a context wrapper built from the inflater and this
        // fragment as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        // Built only once per instance. Nothing here resets it, so the first context is kept
        // across detach and reattach.
        if (hiltContext == null) {
            Context context = super.getContext();
            hiltContext = FragmentComponentManager.createContextWrapper(context, this);
            hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // componentManager is volatile, so the unlocked check sees a fully built instance. The
        // lock makes only one thread create it.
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
        // Returns null only when super.getContext() is null and hasParentContext is false.
        // Otherwise it returns hiltContext, even after super.getContext() becomes null.
        if (super.getContext() == null && !hasParentContext) {
            return null;
        }
        ensureComponentManager();
        return hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through to the Hilt factory rather than replaced.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
