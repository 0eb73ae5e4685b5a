/*
 * Captures every argument of one TroubleshootingSectionScreen call so that the call can be made
 * again later through l. Those arguments are the section state, a modifier, sixteen callbacks and
 * two int values. The constructor only stores references. l casts its first argument to L0.k_2,
 * ORs 1 into the stored changed value and passes it through E1.s_2.O, then calls the screen with
 * everything in the original parameter order.
 */
package com.dranenix.authenticator.ui.settings.section.troubleshooting;

public final class TroubleshootingSectionContentWrapper implements pc.p_2 {
    public final TroubleshootingSectionState state;
    public final X0.h_2 modifier;
    public final pc.a_2 onTakeTour;
    public final pc.a_2 onHelp;
    public final pc.a_2 onDiagnosticLog;
    public final pc.a_2 onSuggestion;
    public final pc.l_2 onSendReportsChanged;
    public final pc.a_2 onBack;
    public final pc.a_2 onSnackbarDismissed;
    public final pc.a_2 onDialogDismissed;
    public final pc.a_2 onDialogConfirmed;
    public final pc.a_2 onDialogCancelled;
    public final pc.a_2 onSendReports;
    public final pc.a_2 onContactSupport;
    public final pc.a_2 onClearLogs;
    public final pc.l_2 onHelpImprove;
    public final pc.l_2 onDialogValueChanged;
    public final pc.a_2 onPrivacyCommitment;
    /**
     * Flag word from the original call. l ORs 1 into it before use, so 4 becomes 5, while an odd
     * value such as 5 stays 5.
     */
    public final int changed;
    /**
     * Handed to the screen unchanged on every call of l.
     */
    public final int defaultBits;

    /**
     * Stores each reference as given, with no null checks or copies. Because the fields are final,
     * one wrapper always replays the same arguments.
     */
    public TroubleshootingSectionContentWrapper(TroubleshootingSectionState state, X0.h_2 modifier, pc.a_2 onTakeTour, pc.a_2 onHelp, pc.a_2 onDiagnosticLog, pc.a_2 onSuggestion, pc.l_2 onSendReportsChanged, pc.a_2 onBack, pc.a_2 onSnackbarDismissed, pc.a_2 onDialogDismissed, pc.a_2 onDialogConfirmed, pc.a_2 onDialogCancelled, pc.a_2 onSendReports, pc.a_2 onContactSupport, pc.a_2 onClearLogs, pc.l_2 onHelpImprove, pc.l_2 onDialogValueChanged, pc.a_2 onPrivacyCommitment, int changed, int defaultBits) {
        this.state = state;
        this.modifier = modifier;
        this.onTakeTour = onTakeTour;
        this.onHelp = onHelp;
        this.onDiagnosticLog = onDiagnosticLog;
        this.onSuggestion = onSuggestion;
        this.onSendReportsChanged = onSendReportsChanged;
        this.onBack = onBack;
        this.onSnackbarDismissed = onSnackbarDismissed;
        this.onDialogDismissed = onDialogDismissed;
        this.onDialogConfirmed = onDialogConfirmed;
        this.onDialogCancelled = onDialogCancelled;
        this.onSendReports = onSendReports;
        this.onContactSupport = onContactSupport;
        this.onClearLogs = onClearLogs;
        this.onHelpImprove = onHelpImprove;
        this.onDialogValueChanged = onDialogValueChanged;
        this.onPrivacyCommitment = onPrivacyCommitment;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    // Re-runs the screen with the captured arguments on recomposition.
    @Override
    public final Object l(Object composerArg, Object changedArg) {
        // The cast throws ClassCastException if the first argument is not an L0.k_2.
        L0.k_2 composer = (L0.k_2) composerArg;
        int updatedChanged = E1.s_2.O(this.changed | 1);
        // The order must match the TroubleshootingSectionScreen parameter list exactly. Many
        // neighbouring parameters share type pc.a_2, so swapping two would still compile but wire
        // the wrong action.
        TroubleshootingSectionScreenKt.TroubleshootingSectionScreen(state, modifier, onTakeTour, onHelp, onDiagnosticLog, onSuggestion, onSendReportsChanged, onBack, onSnackbarDismissed, onDialogDismissed, onDialogConfirmed, onDialogCancelled, onSendReports, onContactSupport, onClearLogs, onHelpImprove, onDialogValueChanged, onPrivacyCommitment, composer, updatedChanged, this.defaultBits);
        // Always returns the static cc.q_2.a; nothing from the screen call is passed back.
        return cc.q_2.a;
    }
}
