/*
 * On dispose, cancels the coroutineScope held by the view model delegate through
 * ScopeHelper.cancel, passing null as the cause.
 */
package app.dravirio;

import disposable.DisposableAction;

import jobs.ScopeHelper;

public final class DisposeAction implements DisposableAction {
   public final DraviRioCheckerMainViewModelDelegate delegate;

   public DisposeAction(DraviRioCheckerMainViewModelDelegate delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void dispose() {
      ScopeHelper.cancel(this.delegate.coroutineScope, null);
   }
}
