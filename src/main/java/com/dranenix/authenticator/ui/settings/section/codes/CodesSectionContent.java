/*
 * Fills an options scope with the code display settings from one CodesSectionUiState. Rows are
 * added in a fixed order: the tap-to-reveal switch, the reveal duration row only when
 * tap-to-reveal is on, the show-next-code switch, the placement row only when next codes are
 * shown, and the grouping row. With tap-to-reveal off and next codes on, that gives four rows: two
 * switches, then placement, then grouping.
 */
package com.dranenix.authenticator.ui.settings.section.codes;

import com.dranenix.authenticator.R;
import app.settings.options.OptionsScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CodesSectionContent implements Function1<OptionsScope, Unit> {
    public final Function0 $onGroupingStrategy;
    public final Function0 $onNextCodePlacement;
    public final Function0 $onRevealForLongTime;
    public final Function1 $onShowNextCode;
    public final Function1 $onTapToReveal;
    /**
     * Grouping label text supplied by the caller rather than read from the state; null means the
     * grouping row gets no subtitle.
     */
    public final String $groupingStrategy;
    public final CodesSectionUiState $state;

    public CodesSectionContent(CodesSectionUiState codesSectionUiState, Function1 onTapToReveal, Function0 onRevealForLongTime, Function1 onShowNextCode, Function0 onNextCodePlacement, String str, Function0 onGroupingStrategy) {
        this.$state = codesSectionUiState;
        this.$onTapToReveal = onTapToReveal;
        this.$onRevealForLongTime = onRevealForLongTime;
        this.$onShowNextCode = onShowNextCode;
        this.$onNextCodePlacement = onNextCodePlacement;
        this.$groupingStrategy = str;
        this.$onGroupingStrategy = onGroupingStrategy;
    }

    @Override
    public final Unit invoke(OptionsScope obj) {
        OptionsScope SettingsSectionContent = obj;
        // The scope that receives the rows must not be null.
        Intrinsics.checkNotNullParameter(SettingsSectionContent, "$this$SettingsSectionContent");
        CodesSectionUiState codesSectionUiState = this.$state;
        // The tap-to-reveal switch is always available; its checked state mirrors the setting.
        SettingsSectionContent.addSwitchOption(new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(R.string.settings_tap_to_reveal, new Object[0]), new OptionsScope.UiText.ResourceText(R.string.settings_tap_to_reveal_description, new Object[0]), true, codesSectionUiState.getTapToRevealEnabled(), "tap_to_reveal", this.$onTapToReveal));
        if (codesSectionUiState.getTapToRevealEnabled()) {
            Function0 onRevealForLongTime = this.$onRevealForLongTime;
            // Fails fast if no duration handler was supplied, before the row is built.
            Intrinsics.checkNotNullParameter(onRevealForLongTime, "block");
            // The timeout value is passed as the single format argument of the seconds text; the
            // row is always clickable.
            SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.settings_reveal_for_this_long, new Object[0]), new OptionsScope.UiText.ResourceText(R.string.settings_reveal_for_seconds, new Object[]{codesSectionUiState.getTapToRevealTimeout()}), true, "reveal_for_this_long", onRevealForLongTime));
        }
        SettingsSectionContent.addSwitchOption(new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(R.string.settings_show_next_code, new Object[0]), new OptionsScope.UiText.ResourceText(R.string.settings_show_next_code_description, new Object[0]), true, codesSectionUiState.getShowNextCodeEnabled(), "show_next_code", this.$onShowNextCode));
        if (codesSectionUiState.getShowNextCodeEnabled()) {
            Function0 onNextCodePlacement = this.$onNextCodePlacement;
            // Same non-null guard, applied to the placement handler.
            Intrinsics.checkNotNullParameter(onNextCodePlacement, "block");
            // The subtitle is the label resource of the current placement option, with no format
            // arguments.
            SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.pref_show_next_code_placement, new Object[0]), new OptionsScope.UiText.ResourceText(codesSectionUiState.getNextCodePlacementOption().getLabelId(), new Object[0]), true, "next_code_placement", onNextCodePlacement));
        }
        // The grouping row is added whatever the toggles are and is always the last row in the
        // section.
        SettingsSectionContent.addTitleOption(new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.settings_code_grouping, new Object[0]), this.$groupingStrategy != null ? new OptionsScope.UiText.PlainText(this.$groupingStrategy) : null, true, "code_grouping_strategy", this.$onGroupingStrategy));
        return Unit.INSTANCE;
    }
}
