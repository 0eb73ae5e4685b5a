/*
 * Builds the app's dependency component only when it is first asked for, then injects the
 * NpApplication instance from onCreate. Injection runs before the platform's own onCreate work.
 */
package app.di;

import android.app.Application;

import com.dranenix.authenticator.NpApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * Public and false at start; if it is already true when onCreate runs, injection is skipped.
   */
  public boolean initialized = false;

  /**
   * ApplicationComponentManager calls this supplier on the first generatedComponent() call and
   * returns that same AppComponent afterwards.
   */
  public final ApplicationComponentManager componentManager =
    new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return new AppComponent(new ApplicationModule(BaseApplication.this));
      }
    });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application only once.
    if (!initialized) {
      initialized = true;
      ((ApplicationInjector) componentManager.generatedComponent()).injectApplication((NpApplication) this);
    }
    super.onCreate();
  }
}
