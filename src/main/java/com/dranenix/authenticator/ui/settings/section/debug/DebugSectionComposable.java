/*
 * Re-runs DebugSectionScreen with the arguments captured at the first call, so the screen can be
 * recomposed from a Composer alone. The state, modifier and eleven callbacks pass through
 * unchanged, and defaultFlags is forwarded as is. The captured changed flags are adjusted once
 * before each call. The value the composer hands in is ignored, so every re-run behaves as the
 * captured call did apart from that adjustment.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

import recompose.ComposerKeys;

import runtime.Composer;

import ui.Modifier;

import core.Unit;

import functions.Function0;
import functions.Function1;
import functions.Function2;

public final class DebugSectionComposable implements Function2 {
   public final DebugSectionState state;
   public final Modifier modifier;
   public final Function0 onBackClick;
   public final Function0 onItemClick;
   public final Function0 onToggleClick;
   public final Function0 onResetClick;
   public final Function1 onSectionContent;
   public final Function0 onFooterClick;
   public final Function0 onHeaderClick;
   public final Function1 onRowContent;
   public final Function0 onExtraClick;
   public final Function0 onLastClick;
   public final Function0 onTrailingClick;
   /**
    * Flags from the first call, reused on each re-run in place of the value the composer passes
    * in.
    */
   public final int changedFlags;
   /**
    * Forwarded untouched on every re-run.
    */
   public final int defaultFlags;

   public DebugSectionComposable(DebugSectionState state, Modifier modifier, Function0 onBackClick, Function0 onItemClick, Function0 onToggleClick, Function0 onResetClick, Function1 onSectionContent, Function0 onFooterClick, Function0 onHeaderClick, Function1 onRowContent, Function0 onExtraClick, Function0 onLastClick, Function0 onTrailingClick, int changedFlags, int defaultFlags) {
      this.state = state;
      this.modifier = modifier;
      this.onBackClick = onBackClick;
      this.onItemClick = onItemClick;
      this.onToggleClick = onToggleClick;
      this.onResetClick = onResetClick;
      this.onSectionContent = onSectionContent;
      this.onFooterClick = onFooterClick;
      this.onHeaderClick = onHeaderClick;
      this.onRowContent = onRowContent;
      this.onExtraClick = onExtraClick;
      this.onLastClick = onLastClick;
      this.onTrailingClick = onTrailingClick;
      this.changedFlags = changedFlags;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // The lowest bit is ORed in before updateChangedFlags. For example, captured flags 6 become
      // 7, and flags that already end in 1 stay the same.
      int changed = ComposerKeys.updateChangedFlags(this.changedFlags | 1);
      Function0 onTrailingClick = this.onTrailingClick;
      int defaultFlags = this.defaultFlags;
      DebugSectionComposablesKt.DebugSectionScreen(this.state, this.modifier, this.onBackClick, this.onItemClick, this.onToggleClick, this.onResetClick, this.onSectionContent, this.onFooterClick, this.onHeaderClick, this.onRowContent, this.onExtraClick, this.onLastClick, onTrailingClick, composer, changed, defaultFlags);
      return Unit.INSTANCE;
   }
}
