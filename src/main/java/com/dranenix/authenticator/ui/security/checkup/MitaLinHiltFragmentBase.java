/*
 * Hilt base for MitaLinFragment: it lazily creates a context wrapper and a
 * FragmentComponentManager, injects the fragment once on attach, and routes getContext, inflation
 * and the default ViewModel factory through Hilt. Injection is written inline in both onAttach
 * overloads, which share the injected flag. Every overridden method is final, so subclasses cannot
 * change this sequence.
 */
package com.dranenix.authenticator.ui.security.checkup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.components.Preconditions;

public abstract class MitaLinHiltFragmentBase extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public boolean isHiltContext;
    /**
     * Guards creation of generatedComponent; it is final and set in both constructors, so it is
     * never null when used.
     */
    public final Object lock;

    public MitaLinHiltFragmentBase() {
        this.lock = new Object();
    }

    /**
     * Forwards a layout resource id to Fragment(int).
     */
    public MitaLinHiltFragmentBase(int i) {
        super(i);
        this.lock = new Object();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // An existing wrapper must belong to this same activity; the check runs before
        // ensureComponentManager, which would otherwise keep the stale wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            // The flag is set before injecting, so if both onAttach overloads run,
            // MitaLinFragment is injected only once.
            this.injected = true;
            ((MitaLinFragmentInjector) generatedComponent()).inject((MitaLinFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Same guard as the Activity overload: whichever overload runs first injects, and the
        // other finds injected already true.
        if (!this.injected) {
            this.injected = true;
            ((MitaLinFragmentInjector) generatedComponent()).inject((MitaLinFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a Hilt wrapper around the inflater's context,
        // tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Null after detach unless the flag read in ensureComponentManager reports the getContext
        // fix as disabled.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile read outside the lock avoids locking on every call; the repeated check
        // inside keeps one manager per fragment.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
