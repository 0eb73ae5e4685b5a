/*
 * Builds an activity-scoped component. activity stores the activity, and build then creates the
 * component from it and from the two parent components given at construction, so activity must be
 * called before build.
 */
package files;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.di.ServiceComponentImpl;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component of one activity, under the retained component of that activity.
 */
public final class BackupFileReader implements ActivityComponentBuilder {
  public final AppComponent appComponent;
  public final ServiceComponentImpl parentComponent;
  public Activity activity;

  public BackupFileReader(AppComponent appComponent, ServiceComponentImpl parentComponent) {
    this.appComponent = appComponent;
    this.parentComponent = parentComponent;
  }

  @Override
  public final ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    // Returns this builder so the calls can be chained.
    return this;
  }

  @Override
  public final ActivityComponent build() {
    // The activity must be an AppCompatActivity, or this cast throws ClassCastException. A null
    // activity passes the cast as null.
    return new ActivityComponentImpl(appComponent, parentComponent, (AppCompatActivity) activity);
  }
}
