/*
 * A single Function1 whose behaviour is picked by variant. The type of target depends on that
 * variant: a Function0, an AddAccountFragment, a WatchPromotionFragment or an UnknownUserFragment.
 * Every branch returns Unit.
 */
package app.pairing.lambda;

import activity.BackupImportActions;

import core.Unit;

import com.dranenix.authenticator.ui.pairing.PickResult;
import com.dranenix.authenticator.ui.pairing.options.AddAccountFragment;
import com.dranenix.authenticator.ui.watch.WatchPromotionFragment;
import com.dranenix.authenticator.ui.watch.WatchPromotionViewModel;
import com.dranenix.authenticator.ui.watch.pwm.UnknownUserFragment;
import com.dranenix.authenticator.ui.watch.pwm.UnknownUserViewModel;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import keyboard.KeyboardActionScope;

public final class CallbackHandler implements Function1 {
   public final int variant;
   public final Object target;

   public CallbackHandler(int variant, Object target) {
      this.variant = variant;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         // Keyboard action: after checking that the scope is not null, it only runs the target
         // Function0.
         case 0:
            KeyboardActionScope scope = (KeyboardActionScope)arg;
            Intrinsics.checkNotNullParameter(scope, "$this$KeyboardActions");
            ((Function0)this.target).invoke();
            return Unit.INSTANCE;
         // Hands the pick result to the fragment's read-QR view model.
         case 1:
            ((AddAccountFragment)this.target).getReadQrViewModel().onPickResult((PickResult)arg);
            return Unit.INSTANCE;
         // Back-press handler: it records the promotion screen as seen before popping the back
         // stack, so the flag is saved even though the screen leaves.
         case 2:
            BackupImportActions callback = (BackupImportActions)arg;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            WatchPromotionViewModel viewModel = (WatchPromotionViewModel)((WatchPromotionFragment)this.target).viewModel.getValue();
            viewModel.settings.setBoolean("watchPromotionScreenSeen", true);
            viewModel.navigation.popBackStack(null, null);
            return Unit.INSTANCE;
         // Any variant other than 0–2 lands here and pops back to destination 2131362281,
         // including that destination itself.
         default:
            callback = (BackupImportActions)arg;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            UnknownUserViewModel userViewModel = ((UnknownUserFragment)this.target).getUserViewModel();
            Integer destinationId = 2131362281;
            Boolean inclusive = Boolean.TRUE;
            userViewModel.navigation.popBackStack(destinationId, inclusive);
            return Unit.INSTANCE;
      }
   }
}
