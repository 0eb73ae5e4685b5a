/*
 * Declares the injection call RestoreFinishedFragmentBase makes once per fragment instance.
 */
package com.dranenix.authenticator.ui.startup;

public interface RestoreFinishedFragmentEntryPoint {
  void injectRestoreFinished(RestoreFinishedFragment fragment);
}
