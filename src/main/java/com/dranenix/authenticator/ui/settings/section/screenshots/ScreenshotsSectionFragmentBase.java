/*
 * Gives ScreenshotsSectionFragment its Hilt plumbing. It provides a context wrapper built once and
 * returned from getContext, and a fragment component created lazily and resolved on first attach.
 * It also provides a freshly wrapped inflater for each layout inflation and Hilt's default view
 * model factory. initContextWrapper and generatedComponent are the two lazy initialisers the other
 * methods rely on.
 */
package com.dranenix.authenticator.ui.settings.section.screenshots;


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
 * Base of {@link ScreenshotsSectionFragment} that wraps its context and builds its component.
 */
public abstract class ScreenshotsSectionFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Null until initContextWrapper runs. Once set, it is never replaced.
     */
    public ContextWrapper contextWrapper;
    public boolean useWrapperWhenDetached;
    /**
     * Written only under componentManagerLock. Volatile makes the unlocked read in
     * generatedComponent see a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ScreenshotsSectionFragmentBase() {}

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach is allowed only with the activity the existing wrapper came from. Any
        // other activity fails this check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both overloads guard on injected, so whichever runs first does the lookup and the other
        // skips it.
        if (!injected) {
            injected = true;
            // The entry point declares no members, so resolving the component is all that is done.
            ScreenshotsSectionEntryPoint entryPoint = (ScreenshotsSectionEntryPoint) generatedComponent();
            ScreenshotsSectionFragment fragment = (ScreenshotsSectionFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ScreenshotsSectionEntryPoint entryPoint = (ScreenshotsSectionEntryPoint) generatedComponent();
            ScreenshotsSectionFragment fragment = (ScreenshotsSectionFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Wraps the inflater's context for this fragment on every call instead of reusing
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is built, and is not read again.
            useWrapperWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The second null check inside the lock keeps concurrent first callers from creating two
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null when the fragment is detached and the flag is false. Otherwise it builds
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !useWrapperWhenDetached) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public ScreenshotsSectionFragmentBase(int contentLayoutId) {
        // Lets subclasses name a layout for Fragment's default view creation.
        super(contentLayoutId);
    }
}
