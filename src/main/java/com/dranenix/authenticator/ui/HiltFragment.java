/*
 * Base fragment that wraps its host context through FragmentComponentManager and exposes a lazily
 * built fragment component. Attaching creates the wrapper once, then checks a single time that the
 * component is a FragmentEntryPoint and the fragment an AppInitFragment. getContext and
 * onGetLayoutInflater hand out the wrapped context in place of the raw one.
 */
package com.dranenix.authenticator.ui;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Created at most once by initContextWrapper and kept for the fragment's lifetime; getContext
     * returns it in place of the host context.
     */
    public ContextWrapper contextWrapper;
    /**
     * Recorded together with the wrapper from the first host context; only getContext reads it.
     */
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager hiltInternalFactoryFactory;
    public final Object componentManagerLock = new Object();
    public boolean isInjected = false;

    @Override
    public final void onAttach(Activity activity) {
        boolean sameContext = true;
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must resolve to this same activity. Because the wrapper
        // is never rebuilt, attaching to a different activity fails the state check below.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // This flag is shared with onAttach(Context), so whichever runs first does the casts and the other skips
        // them.
        if (!this.isInjected) {
            this.isInjected = true;
            // The entry point has nothing to inject; only the casts are checked.
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AppInitFragment fragment = (AppInitFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.isInjected) {
            this.isInjected = true;
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) generatedComponent();
            AppInitFragment fragment = (AppInitFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflaters cloned here carry the component-aware wrapper, so views this fragment inflates
        // get the wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Runs only once; later calls keep the first wrapper and flag even if super.getContext() changes.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context this returns null, unless the flag recorded with the first wrapper
        // disables the fix. In that case initContextWrapper runs and the stored wrapper is
        // returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        // Same double-checked pattern as HiltActivity.componentManager, guarded by
        // componentManagerLock; the volatile field lets the unlocked first read see a fully built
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltFragment() {
    }

    public HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
