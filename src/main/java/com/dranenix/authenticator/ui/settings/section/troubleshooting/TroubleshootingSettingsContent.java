package com.dranenix.authenticator.ui.settings.section.troubleshooting;

import app.settings.options.OptionsScope;

/**
 * Adds the troubleshooting rows to an OptionsScope in display order: tour, help, diagnostic log,
 * suggestion, help-improve switch, privacy commitment.
 */
public final class TroubleshootingSettingsContent implements pc.l_2 {
    public final pc.a_2 onTakeTour;
    public final pc.a_2 onHelp;
    public final pc.a_2 onDiagnosticLog;
    public final pc.a_2 onSuggestion;
    public final TroubleshootingSectionState helpImproveState;
    public final pc.l_2 onHelpImprove;
    public final pc.a_2 onPrivacyCommitment;

    public TroubleshootingSettingsContent(pc.a_2 onTakeTour, pc.a_2 onHelp, pc.a_2 onDiagnosticLog, pc.a_2 onSuggestion, TroubleshootingSectionState helpImproveState, pc.l_2 onHelpImprove, pc.a_2 onPrivacyCommitment) {
        this.onTakeTour = onTakeTour;
        this.onHelp = onHelp;
        this.onDiagnosticLog = onDiagnosticLog;
        this.onSuggestion = onSuggestion;
        this.helpImproveState = helpImproveState;
        this.onHelpImprove = onHelpImprove;
        this.onPrivacyCommitment = onPrivacyCommitment;
    }

    @Override
    public final Object p(Object o) {
        // Input that is not an OptionsScope throws ClassCastException before any row is added.
        OptionsScope scope = (OptionsScope) o;
        // The third argument is true for every row here, so no row's enabled flag depends on
        // state.
        OptionsScope.TitleOption takeTourOption = new OptionsScope.TitleOption(new OptionsScope.Text.ResourceText(2131952385, new Object[0]), null, true, "take_the_tour", this.onTakeTour);
        scope.addTitleOption(takeTourOption);
        OptionsScope.TitleOption helpOption = new OptionsScope.TitleOption(new OptionsScope.Text.ResourceText(2131952281, new Object[0]), null, true, "help", this.onHelp);
        scope.addTitleOption(helpOption);
        OptionsScope.TitleOption diagnosticLogOption = new OptionsScope.TitleOption(new OptionsScope.Text.ResourceText(2131952293, new Object[0]), null, true, "diagnostic_log", this.onDiagnosticLog);
        scope.addTitleOption(diagnosticLogOption);
        OptionsScope.TitleOption suggestionOption = new OptionsScope.TitleOption(new OptionsScope.Text.ResourceText(2131952304, new Object[0]), null, true, "suggestion", this.onSuggestion);
        scope.addTitleOption(suggestionOption);
        // This is the only row driven by state. Its checked value comes from
        // helpImproveState.sendReportsEnabled, and toggles go to onHelpImprove.
        OptionsScope.SwitchOption helpImproveOption = new OptionsScope.SwitchOption(new OptionsScope.Text.ResourceText(2131952282, new Object[0]), new OptionsScope.Text.ResourceText(2131952283, new Object[0]), true, this.helpImproveState.sendReportsEnabled, "help_improve", this.onHelpImprove);
        scope.addSwitchOption(helpImproveOption);
        OptionsScope.TitleOption privacyCommitmentOption = new OptionsScope.TitleOption(new OptionsScope.Text.ResourceText(2131952297, new Object[0]), null, true, "privacy_commitment", this.onPrivacyCommitment);
        scope.addTitleOption(privacyCommitmentOption);
        return cc.q_2.a;
    }
}
