/*
 * Re-invokes DebugDialog with the label, value content, click callback and modifier captured at
 * the first call, so the dialog can be recomposed from a Composer alone.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

import recompose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class DebugSettingItemContent implements Function2 {
   public final String label;
   public final Function1 valueContent;
   public final Function0 onClick;
   public final Modifier.Companion settingsItemState;
   public final int flags;

   public DebugSettingItemContent(String label, Function1 valueContent, Function0 onClick, Modifier.Companion settingsItemState, int flags) {
      this.label = label;
      this.valueContent = valueContent;
      this.onClick = onClick;
      this.settingsItemState = settingsItemState;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is forced on before normalizing. For example, captured flags 0 become 1,
      // and 4 become 5.
      int changed = ComposerKeys.updateChangedFlags(this.flags | 1);
      Function0 onClick = this.onClick;
      Modifier.Companion settingsItemState = this.settingsItemState;
      DebugSectionComposablesKt.DebugDialog(this.label, this.valueContent, onClick, settingsItemState, composer, changed);
      return Unit.INSTANCE;
   }
}
