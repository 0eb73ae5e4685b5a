package app.di;

import app.ui2.Navigator;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import files.BackupFileReader;

/**
 * Holds four providers whose ids 0 to 3 select the cases in ServiceSwitchingProvider.get.
 */
public final class ServiceComponentImpl extends BaseFragment {
    public final AppComponent appComponent;
    public final ServiceComponentImpl self = this;

    public final Provider<ActivityRetainedLifecycle> sessionProvider;
    public final Provider<Navigator> navigator;
    // The home state (issue 4) and import selection (issue 7) providers wait for their classes:
    // see waiting-entries.md.

    public ServiceComponentImpl(AppComponent appComponent) {

        this.appComponent = appComponent;

        // Each id must match a case below. Any other id throws AssertionError on get.
        this.sessionProvider = DoubleCheck.provider(new ServiceSwitchingProvider<ActivityRetainedLifecycle>(appComponent, 0));
        this.navigator = DoubleCheck.provider(new ServiceSwitchingProvider<Navigator>(appComponent, 1));
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.sessionProvider.get();
    }

    /**
     * Uses only appComponent. For id 2, the preferences are read when the HomeStateSource is
     * created.
     */
    public static final class ServiceSwitchingProvider<T> implements Provider<T> {

        public final AppComponent appComponent;
        public final int providerId;

        public ServiceSwitchingProvider(AppComponent appComponent, int providerId) {
            this.appComponent = appComponent;
            this.providerId = providerId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            switch(providerId) {
                case 0:
                    return (T) new RetainedLifecycleImpl();
                case 1:
                    return (T) new Navigator();

                default:
                    throw new AssertionError(providerId);
            }

        }


    } // ServiceSwitchingProvider

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // Creates a new reader on every call, bound to this component.
        return new BackupFileReader(appComponent, self);
    }


}
