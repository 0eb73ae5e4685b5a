package app.di;

import app.review.PlayStoreReview_HiltInternalReviewCallback;

import com.dranenix.authenticator.ui.MainActivityEntryPoint;
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivityInjector;
import com.dranenix.authenticator.ui.authentication.AppLockActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers the activity-level injector and entry-point interfaces so that one component object can
 * be cast to each of them.
 */
public abstract class BaseActivity implements PlayStoreReview_HiltInternalReviewCallback,
    MainActivityEntryPoint,
    ChallengeActivityInjector,
    AppLockActivityInjector,
    DefaultViewModelFactories.ActivityEntryPoint,
    Ub.d_2,
    Vb.e_2.a_2,
    GeneratedComponent {
}
