/*
 * Supplies a value on request, chosen by kind. Kind 0 yields a boolean computed from two counters
 * of a t0_2 owner. Any other kind yields the object produced by a QR scanner fragment's view model
 * factory.
 */
package app.extensions;

import com.dranenix.authenticator.ui.pairing.scanner.QrScannerFragment;

import n0.t0_2;

public final class CheckedSupplier implements pc.a_2 {

    public final int kind;

    public final Object target;

    public CheckedSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0: {
                t0_2 _owner = (t0_2) target;
                int _first = _owner.a_5.c();
                int _second = _owner.d.c();
                // Integer.MAX_VALUE from the second counter counts as unset. The result is true
                // only when that counter is set, above 5, and different from the first counter:
                // first 3 and second 7 give true, 7 and 7 give false.
                boolean _isDisabled = _second != Integer.MAX_VALUE;
                return _isDisabled && 5 < _second && _first != _second;
            }
            default: {
                v7.c_2.a_2 bridge = ((QrScannerFragment) target).viewModelFactory;
                // With no factory, i is called with that name, and throw null raises
                // NullPointerException if i returns.
                if (bridge == null) {
                    qc.k_2.i("qrCodeScanner");
                    throw null;
                }
                return bridge.get();
            }
        }
    }
}
