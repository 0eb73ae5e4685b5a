/*
 * Binds an import UI state and a QR-from-file view model so that l can render the file-import
 * state with whatever composer it receives.
 */
package app.alert;

import com.dranenix.authenticator.ui.pairing.ReadQrFromFileViewModel;

public final class ComposeLambdaQrFile implements pc.p_2 {
    public final com.dranenix.authenticator.ui.pairing.ImportUiState $callbacks;
    public final ReadQrFromFileViewModel $viewModel;

    public ComposeLambdaQrFile(com.dranenix.authenticator.ui.pairing.ImportUiState importUiState, ReadQrFromFileViewModel readQrFromFileViewModel, int i10) {
        this.$callbacks = importUiState;
        this.$viewModel = readQrFromFileViewModel;
    }

    @Override
    public final Object l(Object composer2, Object n2) {
        // The second argument must be an Integer, even though its value is not used.
        composer2 = (L0.k_2)composer2;
        ((Integer)n2).intValue();
        // The flag is fixed at E1.s_2.O(1) rather than taken from a stored value, since this class
        // keeps only the two references.
        int n3 = E1.s_2.O((int)1);
        QrFileImportStateKt.ShowQrFileImportState(this.$callbacks, this.$viewModel, (L0.k_2)composer2, n3);
        return cc.q_2.a;
    }
}
