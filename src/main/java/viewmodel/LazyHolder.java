/*
 * Builds a fragment component under the application, retained and activity components given to the
 * constructor. fragment() stores the fragment and returns this same builder so calls can chain,
 * and build() then creates the component.
 */
package viewmodel;

import androidx.fragment.app.Fragment;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.FragmentComponent;
import app.di.ServiceComponentImpl;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component of one fragment, under its activity's component.
 */
public final class LazyHolder implements FragmentComponentBuilder {
  public final AppComponent appComponent;
  public final ServiceComponentImpl retainedComponent;
  public final ActivityComponentImpl activityComponent;
  public Fragment fragment;

  public LazyHolder(AppComponent appComponent, ServiceComponentImpl retainedComponent,
      ActivityComponentImpl activityComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public final FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public final dagger.hilt.android.components.FragmentComponent build() {
    // Each call makes a new component over the same three parent components.
    return new FragmentComponent(appComponent, retainedComponent, activityComponent);
  }
}
