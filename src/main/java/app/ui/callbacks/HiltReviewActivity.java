package app.ui.callbacks;

import android.os.Bundle;

import androidx.lifecycle.X_2;

import app.wear.pin2.TaggedWrapper;
import components.GeneratedComponent;
import activitycallbacks.ComponentCallbacks;
import activitybase.ComponentActivityBase;
import componentmanager.ActivityComponentManager;
import viewmodels.HiltViewModelFactories;

public abstract class HiltReviewActivity
        extends ComponentActivityBase
        implements GeneratedComponent {

    public final Object componentLock = new Object();
    public volatile ActivityComponentManager generatedComponentManager;
    public boolean injected;
    public TaggedWrapper componentContext;

    public HiltReviewActivity() {
        injected = false;
        // Injection happens on this listener's first event, not in the constructor.
        addContextListener(new PlayStoreReviewInjector(this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    /**
     * Double-checked locking. The volatile field makes the unlocked read see a fully built
     * manager, and the lock ensures only one manager is created.
     */
    public final ActivityComponentManager getComponentManager() {
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponentManager;
    }

    @Override
    public final X_2 d() {
        return HiltViewModelFactories.createForActivity(this, super.d());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the activity callbacks in the shared wrapper only when the application is a
        // generated component and no value is set yet.
        if (getApplication() instanceof GeneratedComponent) {
            TaggedWrapper tagged = getComponentManager().getTaggedWrapper();
            this.componentContext = tagged;
            Object existing = tagged.value;
            if (existing == null) {
                tagged.value = (ComponentCallbacks) getActivityCallbacks();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the value on destroy stops the wrapper from keeping this activity's callbacks.
        TaggedWrapper tagged = this.componentContext;
        if (tagged != null) {
            tagged.value = null;
        }
    }

}
