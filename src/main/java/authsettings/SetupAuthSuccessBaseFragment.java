package authsettings;

import app.di.FragmentInjector;
import base.BaseFragment;
import com.dranenix.authenticator.ui.authentication.setup.SetupAuthSuccessFragment;

/** Hilt base of {@link SetupAuthSuccessFragment}: the component injects its fields. */
public abstract class SetupAuthSuccessBaseFragment extends BaseFragment {
    @Override
    protected final void injectMembers(FragmentInjector injector) {
        injector.injectSetupAuthSuccess((SetupAuthSuccessFragment) this);
    }
}
