package app.di;

import android.app.Application;

/**
 * Holds the application the app component is built around; the components read it where a
 * binding needs the application or its context.
 */
public final class ApplicationModule {
  public final Application application;

  public ApplicationModule(Application application) {
    this.application = application;
  }
}
