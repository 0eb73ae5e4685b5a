/*
 * A Function1 whose behaviour is picked by variant. Variant 0 rebuilds a TotpRenameState from its
 * saved form. Variant 1 is a callback that does nothing. Any other variant negates an Integer.
 */
package app.pairing.lambda;

import activity.BackupImportActions;

import core.Unit;

import functions.Function1;

import intrinsics.Intrinsics;

public final class SaveRestoreLambda implements Function1 {
   public final int variant;

   public SaveRestoreLambda(int variant) {
      this.variant = variant;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0:
            TotpRenameState.TotpRenameDialogSaveable saveable = (TotpRenameState.TotpRenameDialogSaveable)arg;
            Intrinsics.checkNotNullParameter(saveable, "saveable");
            // Starts from the original values, then overlays the text the user had typed.
            TotpRenameState state = new TotpRenameState(saveable.originalIssuer, saveable.originalAccountName);
            String value = saveable.enteredIssuer;
            Intrinsics.checkNotNullParameter(value, "issuer");
            state.issuerField.setValue(value);
            // Called after each field update so that the save-enabled state matches the restored
            // text.
            state.updateSaveEnabled();
            value = saveable.enteredAccountName;
            Intrinsics.checkNotNullParameter(value, "accountName");
            state.accountNameField.setValue(value);
            state.updateSaveEnabled();
            return state;
         case 1:
            BackupImportActions callback = (BackupImportActions)arg;
            Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
            return Unit.INSTANCE;
         default:
            // For example, 5 gives -5. Integer.MIN_VALUE overflows and stays MIN_VALUE.
            return -((Integer)arg).intValue();
      }
   }
}
