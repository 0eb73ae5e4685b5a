/*
 * The setters store a SavedStateHandle and a ViewModelLifecycle, and each returns this so calls
 * can be chained. build() then passes both, with the two components given to the constructor, to a
 * new ViewModelComponentImpl.
 */
package component;

import androidx.lifecycle.SavedStateHandle;

import app.di.AppComponent;
import app.di.ServiceComponentImpl;
import app.di.ViewModelComponentImpl;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the component that creates one view model, with the view model's SavedStateHandle and
 * lifecycle.
 */
public final class ComponentBuilder implements ViewModelComponentBuilder {
  public final AppComponent appComponent;
  public final ServiceComponentImpl retainedComponent;
  /**
   * These two stay null until their setters run, and build passes whatever is set at that moment.
   */
  public SavedStateHandle savedStateHandle;
  public ViewModelLifecycle viewModelLifecycle;

  public ComponentBuilder(AppComponent appComponent, ServiceComponentImpl retainedComponent) {
    this.appComponent = appComponent;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
    this.viewModelLifecycle = lifecycle;
    return this;
  }

  @Override
  public final ViewModelComponent build() {
    // Each call creates a new component from the current field values.
    return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
  }
}
