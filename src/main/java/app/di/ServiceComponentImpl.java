package app.di;

import app.ui2.Navigator;
import com.dranenix.authenticator.ui.home.HomeStateSource;
import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectAccountsToImportArgsHolder;
import files.BackupFileReader;
import inject.Memoizer;
import inject.Provider;
import lifecycle.ViewModelModule;
import session.ViewModelBuilder;

/**
 * Holds four providers whose ids 0 to 3 select the cases in ServiceSwitchingProvider.get.
 */
public final class ServiceComponentImpl extends BaseFragment {
    public final AppComponent appComponent;
    public final ServiceComponentImpl self = this;

    public final Provider<ViewModelBuilder> sessionProvider;
    public final Provider<Navigator> timeProvider;
    public final Provider<HomeStateSource> homeStateProvider;
    public final Provider<SelectAccountsToImportArgsHolder> selectAccountsStateProvider;

    public ServiceComponentImpl(AppComponent appComponent) {

        this.appComponent = appComponent;

        // Each id must match a case below. Any other id throws AssertionError on get.
        this.sessionProvider = Memoizer.memoize(new ServiceSwitchingProvider<ViewModelBuilder>(appComponent, 0));
        this.timeProvider = Memoizer.memoize(new ServiceSwitchingProvider<Navigator>(appComponent, 1));
        this.homeStateProvider = Memoizer.memoize(new ServiceSwitchingProvider<HomeStateSource>(appComponent, 2));
        this.selectAccountsStateProvider = Memoizer.memoize(new ServiceSwitchingProvider<SelectAccountsToImportArgsHolder>(appComponent, 3));
    }

    @Override
    public final ViewModelBuilder getSessionHelper() {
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
                    return (T) new ViewModelModule();
                case 1:
                    return (T) new Navigator();
                case 2:
                    return (T) new HomeStateSource(
                            appComponent.appPreferences.get()
                    );
                case 3:
                    return (T) new SelectAccountsToImportArgsHolder();

                default:
                    throw new AssertionError(providerId);
            }

        }


    } // ServiceSwitchingProvider

    @Override
    public final BackupFileReader createSubcomponent() {
        // Creates a new reader on every call, bound to this component.
        return new BackupFileReader(appComponent, self);
    }


}
