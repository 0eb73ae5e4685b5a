/*
 * Gives DebugRemoteConfigOverrideFragment its Hilt wiring. It wraps the fragment's context through
 * FragmentComponentManager, resolves the fragment component on the first attach, and sends view
 * model creation through Hilt's default factories. initContextWrapper builds one context wrapper,
 * which getContext and both onAttach overloads share. The component manager is created lazily
 * under a lock. Layout inflation builds its own wrapper from the inflater instead of reusing the
 * shared one.
 */
package com.dranenix.authenticator.ui.settings.section.debug.remoteconfig;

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
 * Base of {@link DebugRemoteConfigOverrideFragment} that wraps its context and builds its component.
 */
public abstract class DebugRemoteConfigOverrideFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once from the host context and kept after detach, so getContext can still return it
     * when useWrapperWhenDetached is set.
     */
    public ContextWrapper contextWrapper;
    /**
     * Copied from the Hilt flag when the wrapper is built. When true, getContext returns the
     * wrapper even after the fragment has detached.
     */
    public boolean useWrapperWhenDetached;
    /**
     * Volatile so that a manager published inside the lock in generatedComponent is fully visible
     * to threads that read it outside the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Never reset, not even across detach and a later reattach.
     */
    public boolean injected = false;

    public DebugRemoteConfigOverrideFragmentBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Fails with the message when a wrapper already exists but belongs to another activity.
        // That happens only if the same instance is attached to a second host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads reach this block, and injected ensures the component is resolved at most
        // once.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            DebugRemoteConfigOverrideFragmentEntryPoint entryPoint = (DebugRemoteConfigOverrideFragmentEntryPoint) generatedComponent();
            DebugRemoteConfigOverrideFragment fragment = (DebugRemoteConfigOverrideFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            DebugRemoteConfigOverrideFragmentEntryPoint entryPoint = (DebugRemoteConfigOverrideFragmentEntryPoint) generatedComponent();
            DebugRemoteConfigOverrideFragment fragment = (DebugRemoteConfigOverrideFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflation gets a fresh wrapper around the inflater's context, so inflated views see
        // a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // The body runs only while the wrapper is null. Later calls, including those from
        // getContext after detach, keep the first wrapper.
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            useWrapperWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked check skips the lock once a manager exists. The
        // second check, inside the lock, stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes Fragment's own default factory to DefaultViewModelFactories and returns the
        // result. That result is used when a view model is requested without an explicit factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Worked case: after detach, super.getContext() is null. With the flag false this returns
        // null, as a plain fragment would. With the flag true it returns the wrapper built during
        // attach.
        if (super.getContext() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public DebugRemoteConfigOverrideFragmentBase(int contentLayoutId) {
        // Passes the layout id to Fragment so that its default view creation inflates that layout.
        super(contentLayoutId);
    }
}
