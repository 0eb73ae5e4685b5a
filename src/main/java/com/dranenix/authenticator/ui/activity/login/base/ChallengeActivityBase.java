/*
 * Base activity that connects a ChallengeActivity subclass to Hilt. Both constructors register a
 * ChallengeActivityInjectionListener, which injects once the context becomes available, using the
 * component that getComponentManager creates lazily under componentLock. onCreate fetches the
 * manager's SavedStateHandleHolder and seeds it with default creation extras when it is invalid.
 * onDestroy clears it, so the holder's extras are tied to this activity's lifetime.
 */
package com.dranenix.authenticator.ui.activity.login.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ChallengeActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked test in getComponentManager never hands out a partly built
     * manager; only the first caller inside the lock creates it.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by the injection listener so that a second context-available callback does not inject
     * again.
     */
    public boolean injected = false;

    public ChallengeActivityBase() {
        // Registering in the constructor puts the listener in place before the context is
        // available.
        addOnContextAvailableListener(new ChallengeActivityInjectionListener(this));
    }

    public ChallengeActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        addOnContextAvailableListener(new ChallengeActivityInjectionListener(this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes default view model creation through the activity component via
        // DefaultViewModelFactories, with the superclass factory passed along.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public SavedStateHandleHolder lifecycleHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a GeneratedComponentManager.
        // Otherwise lifecycleHolder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleHolder = this.getComponentManager().getSavedStateHandleHolder();
            // Existing extras are kept rather than overwritten by this activity's value.
            if (lifecycleHolder.isInvalid()) {
                lifecycleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.lifecycleHolder != null) {
            // Clears the extras so the holder keeps nothing from this destroyed activity.
            this.lifecycleHolder.clear();
        }
    }

}
