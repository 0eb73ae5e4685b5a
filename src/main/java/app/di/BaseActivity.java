/*
 * Gathers the activity-level interfaces into one abstract type with no members of its own: a
 * review callback, the main activity entry point, challenge and app-lock injection, view model
 * factory lookup, fragment component building and the GeneratedComponent marker. A concrete
 * activity component that extends it answers to each of them through one object.
 */
package app.di;

import app.review.PlayStoreReview_HiltInternalReviewCallback;
import com.dranenix.authenticator.ui.MainActivityEntryPoint;
import com.dranenix.authenticator.ui.activity.login.base.ChallengeActivityInjector;
import com.dranenix.authenticator.ui.authentication.AppLockActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseActivity implements PlayStoreReview_HiltInternalReviewCallback,
    MainActivityEntryPoint,
    ChallengeActivityInjector,
    AppLockActivityInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    GeneratedComponent {
}
