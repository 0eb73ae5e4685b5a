/*
 * Lets one class stand for three Compose screen callbacks, chosen by kind. Kind 0 shows a
 * file-backup import state with its view model. Kind 1 shows a backup import state with list
 * callbacks and a dialog state. Any other kind renders the export-type screen for multiple
 * accounts. Each branch casts target and model to the types its screen needs, so the pair must
 * match the kind or the casts throw.
 */
package actions;

import E1.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.T_2;

import app.alert.BackupImportStateKt;
import app.alert.ListCallbacks;

import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportState;
import com.dranenix.authenticator.ui.importaccounts.fileimport.FileBackupImportViewModel;
import com.dranenix.authenticator.ui.qr.exportscan.ExportTypeScreenKt;
import com.dranenix.authenticator.ui.qr.exportscan.QrExportScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import pairing.backup.DialogState;

public final class ImportScreenLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final Object target;
    public final Object model;

    /**
     * The kind comes from the index argument; target and model are stored untyped and cast later
     * in invoke.
     */
    public /* synthetic */ ImportScreenLambda(int n, int index, Object target, Object model) {
        this.kind = index;
        this.target = target;
        this.model = model;
    }

    /**
     * Always builds kind 1, so invoke takes the backup-import branch with callbacks as target and
     * dialogState as model.
     */
    public /* synthetic */ ImportScreenLambda(ListCallbacks callbacks, DialogState dialogState, int n) {
        this.kind = 1;
        this.target = callbacks;
        this.model = dialogState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                // Every branch passes s_2.O(1) with a fixed 1, since this class stores no flags.
                int n = s_2.O(1);
                Dialogs_androidKt.showFileImportState((FileBackupImportState)((Object)this.target), (FileBackupImportViewModel)this.model, (Composer)composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int n = s_2.O(1);
                BackupImportStateKt.ShowBackupImportState((ListCallbacks)((Object)((T_2)this.target)), (DialogState)this.model, (Composer)composer, n);
                return Unit.INSTANCE;
            }
            default: 
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int n = s_2.O(1);
        ExportTypeScreenKt.ExportTypeScreen((QrExportScanFragment.ExportType.MultipleAccounts)((Object)this.target), (Modifier)this.model, (Composer)composer, n);
        return Unit.INSTANCE;
    }
}
