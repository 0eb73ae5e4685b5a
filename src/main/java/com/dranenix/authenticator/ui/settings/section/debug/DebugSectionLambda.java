/*
 * A no-argument lambda that runs one of three bodies chosen by variant. The receiver and argument
 * are cast to the types that body needs, so a mismatched pair throws ClassCastException.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

import runtime.MutableState;

import app.wear.data.WearDataCommunicator;

import core.Unit;

import java.util.regex.Matcher;

import functions.Function0;
import functions.Function1;

import intrinsics.Intrinsics;

import text.MatcherMatchResult;
import text.Regex;

import requests.Request;

public final class DebugSectionLambda implements Function0 {
   // Selects which of the shared lambda bodies runs.
   public final int variant;
   public final Object receiver;
   public final Object argument;

   public DebugSectionLambda(Object receiver, int variant, Object argument) {
      this.variant = variant;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            // The state is read when the lambda runs, so the callback receives the current text
            // rather than the text at creation.
            String value = (String)((MutableState)this.argument).getValue();
            ((Function1)this.receiver).invoke(value);
            return Unit.INSTANCE;
         case 1:
            ((WearDataCommunicator)this.receiver).dataClient.submit((Request.Entry)this.argument);
            return Unit.INSTANCE;
         // Any variant other than 0 or 1 lands here. It returns a match result or null rather than
         // Unit.
         default:
            String input = (String)this.argument;
            Regex regex = (Regex)this.receiver;
            regex.getClass();
            Matcher matcher = regex.nativePattern.matcher(input);
            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
            // The search starts at index 0. For example, pattern \d+ on "ab12" finds "12", while
            // on "abc" it returns null.
            return !matcher.find(0) ? null : new MatcherMatchResult(matcher, input);
      }
   }
}
