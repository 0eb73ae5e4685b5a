package app.importaccounts;

import app.di.FragmentInjector;
import base.BaseFragment;
import com.dranenix.authenticator.ui.importaccounts.scan.ScanImportAccountsFragment;

/** Hilt base of {@link ScanImportAccountsFragment}: the component injects its navigator. */
public abstract class ImportAccountsBaseFragment extends BaseFragment {
    @Override
    protected final void injectMembers(FragmentInjector injector) {
        injector.injectScanImportAccounts((ScanImportAccountsFragment) this);
    }
}
