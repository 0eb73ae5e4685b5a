/*
 * A Function2 picked by constructor. The no-argument form (variant 0) saves a TotpRenameState, and
 * the int form ignores its argument and sets variant 1. Variant 0 stores the original issuer and
 * account name together with the current field text, which SaveRestoreLambda variant 0 reverses.
 * Variant 1 renders MapComposeHelper with updated flags.
 */
package app.pairing.lambda;

import app.map.compose.MapComposeHelper;

import core.Unit;

import functions.Function2;

import intrinsics.Intrinsics;

import recompose.ComposerKeys;

import runtime.Composer;

import saver.SaverScope;

public final class SaverLambda implements Function2 {
   public final int variant;

   public SaverLambda() {
      this.variant = 0;
   }

   public SaverLambda(int marker) {
      this.variant = 1;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch (this.variant) {
         case 0:
            SaverScope scope = (SaverScope)first;
            TotpRenameState original = (TotpRenameState)second;
            Intrinsics.checkNotNullParameter(scope, "$this$Saver");
            Intrinsics.checkNotNullParameter(original, "original");
            String issuer = (String)original.issuerField.getValue();
            String accountName = (String)original.accountNameField.getValue();
            String originalIssuer = original.originalIssuer;
            String originalAccountName = original.originalAccountName;
            // The constructor takes the originals first, then the entered values, in the order the
            // restore side reads them.
            return new TotpRenameState.TotpRenameDialogSaveable(originalIssuer, originalAccountName, issuer, accountName);
         default:
            Composer composer = (Composer)first;
            ((Integer)second).intValue();
            // The incoming changed value is ignored, and a fixed 1 is passed through
            // updateChangedFlags.
            MapComposeHelper.render(ComposerKeys.updateChangedFlags(1), composer);
            return Unit.INSTANCE;
      }
   }
}
