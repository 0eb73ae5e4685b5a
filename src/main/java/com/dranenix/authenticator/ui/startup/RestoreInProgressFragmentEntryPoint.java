/*
 * Declares the injection call RestoreInProgressFragmentBase makes once per fragment instance.
 */
package com.dranenix.authenticator.ui.startup;

public interface RestoreInProgressFragmentEntryPoint {
  void injectRestoreInProgress(RestoreInProgressFragment fragment);
}
