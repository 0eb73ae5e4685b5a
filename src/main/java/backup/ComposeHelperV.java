package backup;

import app.di.FragmentInjector;
import base.BaseFragment;
import com.dranenix.authenticator.ui.settings.cloudsync.BackupFinishedFragment;

/** Hilt base of {@link BackupFinishedFragment}: the component injects its fields. */
public abstract class ComposeHelperV extends BaseFragment {
    @Override
    protected final void injectMembers(FragmentInjector injector) {
        injector.injectBackupFinished((BackupFinishedFragment) this);
    }
}
