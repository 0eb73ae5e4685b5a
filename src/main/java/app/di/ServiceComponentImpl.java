/*
 * Holds objects shared by every activity component created from it: a retained lifecycle, a
 * Navigator and an import-selection args holder. Each comes from a ServiceSwitchingProvider
 * wrapped in DoubleCheck, so the first get builds it and later gets return the same instance.
 * activityComponentBuilder hands appComponent and this component on to the next level down.
 */
package app.di;

import app.ui2.Navigator;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import files.BackupFileReader;

public final class ServiceComponentImpl extends BaseFragment {
    public final AppComponent appComponent;
    /**
     * Set by an instance initializer before the constructor body runs, so it is ready when
     * activityComponentBuilder passes it on.
     */
    public final ServiceComponentImpl self = this;

    public final Provider<ActivityRetainedLifecycle> sessionProvider;
    public final Provider<Navigator> navigator;
    // The home state provider stays out (c): HomeStateSource is in no file and nothing reads it.
    public final Provider<SelectAccountsToImportArgsHolder> selectAccountsStateProvider;

    public ServiceComponentImpl(AppComponent appComponent) {

        this.appComponent = appComponent;

        this.sessionProvider = DoubleCheck.provider(new ServiceSwitchingProvider<ActivityRetainedLifecycle>(appComponent, 0));
        // ActivityComponentImpl reads this provider for every navigator it injects, which is how
        // its activities share one Navigator.
        this.navigator = DoubleCheck.provider(new ServiceSwitchingProvider<Navigator>(appComponent, 1));
        // Ids are not contiguous: 2 has no case, and a provider built with it would end in
        // AssertionError(2) on its first get.
        this.selectAccountsStateProvider = DoubleCheck.provider(new ServiceSwitchingProvider<SelectAccountsToImportArgsHolder>(appComponent, 3));
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Repeated calls return the same RetainedLifecycleImpl through the memoized provider.
        return this.sessionProvider.get();
    }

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
            // None of the cases reads appComponent; each builds its object with no arguments.
            switch(providerId) {
                case 0:
                    return (T) new RetainedLifecycleImpl();
                case 1:
                    return (T) new Navigator();
                case 3:
                    return (T) new SelectAccountsToImportArgsHolder();

                default:
                    throw new AssertionError(providerId);
            }

        }


    } // ServiceSwitchingProvider

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new BackupFileReader per call, given the app component and this retained component.
        return new BackupFileReader(appComponent, self);
    }


}
