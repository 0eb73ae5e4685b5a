/*
 * A one-argument mapper with no captured state, chosen by caseId. Case 0 only casts, case 1
 * extracts a MultiQrBatch's content, case 2 returns Unit for a string, case 3 tests a Bitwarden
 * item, and the default returns e.f_2.t.b().
 */
package app.bridge;

import app.backup.MultiQrBatch;

import com.dranenix.authenticator.importaccounts.importers.bitwarden.BitwardenBackup;

public final class MappingLambda implements pc.Function1 {
    public final int caseId;

    public MappingLambda(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return (A3.b_2.a_2) obj;
            case 1:
                return ((MultiQrBatch) obj).getContent();
            case 2:
                qc.Intrinsics.e((String) obj, "it");
                return cc.Unit.a;
            case 3: {
                BitwardenBackup.Item item = (BitwardenBackup.Item) obj;
                qc.Intrinsics.e(item, "item");
                // The item matches only when its type is present and equals 1. A null type gives
                // false rather than an unboxing error, and type 2 also gives false.
                Integer type = item.getType();
                boolean matches;
                if (type != null) {
                    int intValue = type;
                    matches = true;
                    if (intValue != 1) {
                        matches = false;
                    }
                } else {
                    matches = false;
                }
                return matches;
            }
            default:
                qc.Intrinsics.e(obj, "it");
                return e.f_2.t.b();
        }
    }
}
