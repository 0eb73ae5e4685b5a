/*
 * A single pc.l_2 whose p method chooses its behavior by caseIndex. Index 0 unboxes an Integer
 * argument and returns cc.q_2.a. Index 1 maps a SelectableAccountUiItem to its itemId. Any other
 * index maps an ImportProgressState to whether it is not Finished.
 */
package com.dranenix.authenticator.ui.home;

import com.dranenix.authenticator.ui.importaccounts.confirm.selectaccounts.SelectableAccountUiItem;
import com.dranenix.authenticator.ui.pairing.scanner.ImportProgressState;

public final class HomeFunction1 implements pc.l_2 {
    public final int caseIndex;

    public HomeFunction1(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object p(Object item) {
        switch (this.caseIndex) {
            case 0: {
                ((Integer)item).intValue();
                return cc.q_2.a;
            }
            case 1: {
                SelectableAccountUiItem selectableAccountUiItem = (SelectableAccountUiItem)item;
                qc.k_2.e(selectableAccountUiItem, "it");
                return selectableAccountUiItem.itemId;
            }
        }
        ImportProgressState importProgressState = (ImportProgressState)item;
        qc.k_2.e(importProgressState, "it");
        // Example: a Finished state gives false, and any other ImportProgressState gives true.
        boolean notFinished = !(importProgressState instanceof ImportProgressState.Finished);
        return notFinished;
    }
}
