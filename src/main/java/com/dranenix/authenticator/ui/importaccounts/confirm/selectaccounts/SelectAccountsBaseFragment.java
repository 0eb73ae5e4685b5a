/*
 * Hilt base for the select-accounts fragment. It lazily builds one FragmentComponentManager, wraps
 * the fragment's context and layout inflater so they are bound to that component, and sends view
 * model creation through Hilt's default factories. The context wrapper is made on the first attach
 * or the first getContext call and reused after that. The injected flag keeps the component lookup
 * in the two onAttach overloads to one run per instance. Attach casts this instance to
 * SelectAccountsToImportFragment, so any other subclass fails there with a ClassCastException.
 */
package com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class SelectAccountsBaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean getContextFix;
    /**
     * Volatile so that a thread passing the unlocked null check in generatedComponent sees a fully
     * built manager published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SelectAccountsBaseFragment() {}

    public SelectAccountsBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads that both saw null from each creating a manager.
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
    public final Context getContext() {
        // With no host context this returns null unless the fix is disabled; getContextFix is only
        // set during initialization, so when it is true the cached wrapper already exists and is
        // returned even after detach.
        if (super.getContext() == null && !this.getContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final void initializeComponentContext() {
        // Runs once per instance; later attaches keep the first wrapper, which is why
        // onAttach(Activity) compares the new activity with the one behind it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.getContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The returned inflater is a clone whose context is the component wrapper, so views
        // inflated for this fragment see the fragment-bound context rather than the plain host
        // one.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when re-attached to the same
        // activity; any other activity makes checkState throw.
        boolean valid = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Whichever onAttach overload runs first does the lookup, and the flag stops the other
        // from repeating it.
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the component and fragment types are still checked.
            SelectAccountsFragmentComponent component = (SelectAccountsFragmentComponent) generatedComponent();
            SelectAccountsToImportFragment fragment = (SelectAccountsToImportFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Unlike the Activity overload, this one does not check that the new host matches the
        // existing wrapper.
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Nothing is injected; the component and fragment types are still checked.
            SelectAccountsFragmentComponent component = (SelectAccountsFragmentComponent) generatedComponent();
            SelectAccountsToImportFragment fragment = (SelectAccountsToImportFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory in Hilt's fragment factory, which handles Hilt view models
        // and uses the wrapped default for the rest.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
