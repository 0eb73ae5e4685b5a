/*
 * Builds the debug settings list by adding six title options to the OptionsScope in this order:
 * base URL, feature flags, go premium, freemium request, freemium account type and crash. Each
 * option gets a string resource title, an optional plain-text subtitle drawn from
 * DebugSectionState, a string id and the matching click block from the constructor. All six pass
 * true as the third argument.
 */
package com.dranenix.authenticator.ui.settings.section.debug;

import com.dranenix.authenticator.R;
import app.settings.options.OptionsScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DebugSettingsSectionContent implements Function1 {
   public final DebugSectionState state;
   public final Function0 baseUrlBlock;
   public final Function0 featureFlagsBlock;
   public final Function0 premiumBlock;
   public final Function0 freemiumRequestBlock;
   public final Function0 freemiumAccountTypeBlock;
   public final Function0 crashBlock;

   public DebugSettingsSectionContent(DebugSectionState state, Function0 baseUrlBlock, Function0 featureFlagsBlock, Function0 premiumBlock, Function0 freemiumRequestBlock, Function0 freemiumAccountTypeBlock, Function0 crashBlock) {
      this.state = state;
      this.baseUrlBlock = baseUrlBlock;
      this.featureFlagsBlock = featureFlagsBlock;
      this.premiumBlock = premiumBlock;
      this.freemiumRequestBlock = freemiumRequestBlock;
      this.freemiumAccountTypeBlock = freemiumAccountTypeBlock;
      this.crashBlock = crashBlock;
   }

   @Override
   public final Object invoke(Object receiver) {
      OptionsScope scope = (OptionsScope)receiver;
      Intrinsics.checkNotNullParameter(scope, "$this$SettingsSectionContent");
      // The empty argument array means the resource string is used without format substitution.
      Object[] baseUrlArgs = new Object[0];
      OptionsScope.UiText title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_base_url, baseUrlArgs);
      String text = this.state.baseUrl;
      OptionsScope.UiText.PlainText noSubtitle = null;
      OptionsScope.UiText.PlainText subtitle;
      // A null base URL in the state leaves this option without a subtitle.
      if (text != null) {
         subtitle = new OptionsScope.UiText.PlainText(text);
      } else {
         subtitle = null;
      }

      Function0 block = this.baseUrlBlock;
      // A null block throws here before the option is added, so every block given to the
      // constructor must be non-null.
      Intrinsics.checkNotNullParameter(block, "block");
      scope.addTitleOption(new OptionsScope.TitleOption(title, subtitle, true, "base_url", block));
      Object[] featureFlagsArgs = new Object[0];
      title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_feature_flags, featureFlagsArgs);
      block = this.featureFlagsBlock;
      Intrinsics.checkNotNullParameter(block, "block");
      // The feature flags, premium and crash options are added with a null subtitle.
      scope.addTitleOption(new OptionsScope.TitleOption(title, (OptionsScope.UiText)null, true, "firebase_feature_flags", block));
      Object[] premiumArgs = new Object[0];
      title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_go_premium, premiumArgs);
      block = this.premiumBlock;
      Intrinsics.checkNotNullParameter(block, "block");
      scope.addTitleOption(new OptionsScope.TitleOption(title, (OptionsScope.UiText)null, true, "open_go_premium_in_pwm", block));
      Object[] freemiumRequestArgs = new Object[0];
      title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_freemium_request, freemiumRequestArgs);
      text = this.state.receivedAccountTypeDetailsFromPwm;
      String details = text;
      // Until account details have been received, the subtitle shows a fixed hint about setting
      // the mocked account type first.
      if (text == null) {
         details = "Make sure to set Freemium mocked account type to UNKNOWN before the request";
      }

      subtitle = new OptionsScope.UiText.PlainText(details);
      block = this.freemiumRequestBlock;
      Intrinsics.checkNotNullParameter(block, "block");
      scope.addTitleOption(new OptionsScope.TitleOption(title, subtitle, true, "freemium_request_account_type", block));
      Object[] accountTypeArgs = new Object[0];
      title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_freemium_account_type, accountTypeArgs);
      // The account type is shown as its toString text. A null accountType throws
      // NullPointerException here.
      text = this.state.accountType.toString();
      // noSubtitle is null, so this clears the subtitle left over from the freemium request option
      // before the check below.
      subtitle = noSubtitle;
      if (text != null) {
         subtitle = new OptionsScope.UiText.PlainText(text);
      }

      block = this.freemiumAccountTypeBlock;
      Intrinsics.checkNotNullParameter(block, "block");
      scope.addTitleOption(new OptionsScope.TitleOption(title, subtitle, true, "freemium_account_type", block));
      Object[] crashArgs = new Object[0];
      title = new OptionsScope.UiText.ResourceText(R.string.setting_debug_crash, crashArgs);
      block = this.crashBlock;
      Intrinsics.checkNotNullParameter(block, "block");
      // Each of the six options uses a distinct string id, such as crash_me here.
      scope.addTitleOption(new OptionsScope.TitleOption(title, (OptionsScope.UiText)null, true, "crash_me", block));
      return Unit.INSTANCE;
   }
}
