package com.dranenix.authenticator.ui;

import app.wear.pin2.TaggedWrapper;
import managers.ActivityComponentManager;
import viewmodels.HiltViewModelFactories;
import components.GeneratedComponent;
import extras.ComponentCallbacks;
import activities.ComponentActivityBase;

import android.os.Bundle;

import androidx.lifecycle.X_2;

/**
 * The component manager is built lazily under componentManagerLock; injection is started by the
 * listener registered in the constructor.
 */
public abstract class HiltActivity extends ComponentActivityBase implements GeneratedComponent {
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentManagerLock;
    public TaggedWrapper componentHolder;
    public boolean injected;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final X_2 getViewModelFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getViewModelFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application is not a GeneratedComponent, componentHolder stays null and onDestroy
        // clears nothing.
        if (getApplication() instanceof GeneratedComponent) {
            TaggedWrapper holder = componentManager().getComponentHolder();
            this.componentHolder = holder;
            // An existing value is kept; only an empty holder gets the extras.
            if (((ComponentCallbacks) holder.value) == null) {
                holder.value = (ComponentCallbacks) getViewModelExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        TaggedWrapper holder = this.componentHolder;
        // Drops the holder's reference to this activity's extras.
        if (holder != null) {
            holder.value = null;
        }
    }

    public HiltActivity() {
        // Set before the listener is registered, because its onEvent reaches synchronized
        // (componentManagerLock), which throws on null.
        this.componentManagerLock = new Object();
        this.injected = false;
        addContextListener(new ActivityContextListener(this));
    }
}
