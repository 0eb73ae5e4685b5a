/*
 * Builder that Hilt's activity-retained component manager asks for. It keeps the singleton
 * component, records the SavedStateHandleHolder passed to it, and on build returns a new
 * ServiceComponentImpl over that singleton component, so every retained component reads from the
 * same process-wide scoped providers.
 */
package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the activity-retained component (ServiceComponentImpl) that outlives configuration
 * changes of one activity.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
  public final AppComponent appComponent;
  public SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilderImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    this.savedStateHandleHolder = holder;
    return this;
  }

  @Override
  public final ActivityRetainedComponent build() {
    return new ServiceComponentImpl(appComponent);
  }
}
