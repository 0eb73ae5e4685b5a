/*
 * Fills an OptionsScope with the troubleshooting rows when invoked as a Function1: five title rows
 * and one switch, added in a fixed sequence. Each row gets a string resource label, a fixed string
 * key and the callback captured by the constructor. Only the switch reads state, taking its value
 * from helpImproveState.getSendReportsEnabled() at the moment invoke runs. invoke returns
 * Unit.INSTANCE and can be run again against another scope.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting;

import com.dranenix.authenticator.R;
import app.settings.options.OptionsScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TroubleshootingSettingsContent implements Function1<OptionsScope, Unit> {
    public final Function0 onTakeTour;
    public final Function0 onHelp;
    public final Function0 onDiagnosticLog;
    public final Function0 onSuggestion;
    /**
     * Read only for the switch value. A later change shows up only after invoke runs again, since
     * the boolean is read once per call.
     */
    public final TroubleshootingSectionState helpImproveState;
    /**
     * Passed as the switch handler, while every title row takes a no-argument Function0.
     */
    public final Function1 onHelpImprove;
    public final Function0 onPrivacyCommitment;

    public TroubleshootingSettingsContent(Function0 onTakeTour, Function0 onHelp, Function0 onDiagnosticLog, Function0 onSuggestion, TroubleshootingSectionState helpImproveState, Function1 onHelpImprove, Function0 onPrivacyCommitment) {
        this.onTakeTour = onTakeTour;
        this.onHelp = onHelp;
        this.onDiagnosticLog = onDiagnosticLog;
        this.onSuggestion = onSuggestion;
        this.helpImproveState = helpImproveState;
        this.onHelpImprove = onHelpImprove;
        this.onPrivacyCommitment = onPrivacyCommitment;
    }

    @Override
    public final Unit invoke(OptionsScope scope) {
        // Every title row passes null and true as its second and third arguments, so the rows
        // differ only by label, key and callback. The empty Object[] means the string resource
        // gets no format arguments.
        OptionsScope.TitleOption takeTourOption = new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_take_the_tour, new Object[0]), null, true, "take_the_tour", this.onTakeTour);
        scope.addTitleOption(takeTourOption);
        OptionsScope.TitleOption helpOption = new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_help, new Object[0]), null, true, "help", this.onHelp);
        scope.addTitleOption(helpOption);
        OptionsScope.TitleOption diagnosticLogOption = new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_diagnostic_log, new Object[0]), null, true, "diagnostic_log", this.onDiagnosticLog);
        scope.addTitleOption(diagnosticLogOption);
        OptionsScope.TitleOption suggestionOption = new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_suggestion, new Object[0]), null, true, "suggestion", this.onSuggestion);
        scope.addTitleOption(suggestionOption);
        // Unlike the title rows, this one carries a description resource, and its fourth argument
        // is the current send-reports flag.
        OptionsScope.SwitchOption helpImproveOption = new OptionsScope.SwitchOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_help_improve, new Object[0]), new OptionsScope.UiText.ResourceText(R.string.troubleshooting_help_improve_description, new Object[0]), true, this.helpImproveState.getSendReportsEnabled(), "help_improve", this.onHelpImprove);
        scope.addSwitchOption(helpImproveOption);
        // Added after the switch, as the last of the six rows built on each invoke.
        OptionsScope.TitleOption privacyCommitmentOption = new OptionsScope.TitleOption(new OptionsScope.UiText.ResourceText(R.string.troubleshooting_privacy_commitment, new Object[0]), null, true, "privacy_commitment", this.onPrivacyCommitment);
        scope.addTitleOption(privacyCommitmentOption);
        return Unit.INSTANCE;
    }
}
