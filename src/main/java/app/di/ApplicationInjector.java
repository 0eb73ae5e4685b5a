/*
 * Lets the application component inject an NpApplication's fields in one call.
 */
package app.di;

import com.dranenix.authenticator.NpApplication;

public interface ApplicationInjector {
  void injectApplication(NpApplication npApplication);
}
