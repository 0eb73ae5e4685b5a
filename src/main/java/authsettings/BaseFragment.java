package authsettings;

import app.di.FragmentInjector;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthFragment;

/** Hilt base of {@link SetupAuthFragment}: the component injects its fields. */
public abstract class BaseFragment extends base.BaseFragment {
    @Override
    protected final void injectMembers(FragmentInjector injector) {
        injector.injectSetupAuth((SetupAuthFragment) this);
    }
}
