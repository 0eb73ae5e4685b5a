/*
 * A one-argument callback whose kind picks one of four behaviours sharing the token field:
 * recording an I/O error, filtering map entries, leaving the notification-permission screen, or
 * producing a folder's display name. The token's type differs per kind, so a router must be built
 * with a token matching its kind or the cast in p fails.
 */
package app.notification;

import android.content.Context;

import app.database.Folder;
import app.permission.PermissionResult;

import cc.q_2;

import com.dranenix.authenticator.importaccounts.importers.freeotp.MapDeserializer;
import com.dranenix.authenticator.ui.notification.AllowNotificationFragment;
import com.dranenix.authenticator.ui.notification.AllowNotificationViewModel;
import com.dranenix.authenticator.ui.pairing.manual.FolderUiItem;

import java.io.IOException;
import java.util.Map;

import pc.l_2;

import qc.k_2;

import zc.r_2;

public final class CallbackRouter implements l_2 {
    public final int kind;
    /**
     * Kind 0 expects an IoErrorState, 1 a MapDeserializer, 2 an AllowNotificationFragment, and any
     * other kind a Context.
     */
    public final Object token;

    public CallbackRouter(int kind, Object token) {
        this.kind = kind;
        this.token = token;
    }

    @Override
    public final Object p(Object p1) {
        String result = null;
        boolean keep = true;
        Object token = this.token;
        switch (this.kind) {
            case 0:
                {
                    IOException e = (IOException) p1;
                    ((IoErrorState) token).hasIoErrors = true;
                    return q_2.a;
                }
            case 1:
                {
                    // Keeps string entries except the master key and keys ending in "-token".
                    Map.Entry entry = (Map.Entry) p1;
                    k_2.e(entry, "entry");
                    String key = (String) entry.getKey();
                    // Examples: ("issuer","x") returns true; ("masterKey","k"), ("count",5) and
                    // ("sync-token","t") each return false.
                    if (entry.getValue() instanceof String && !k_2.a(key, "masterKey")) {
                        ((MapDeserializer) token).getClass();
                        if (r_2.H(key, "-token", false)) {
                            keep = false;
                        }
                    } else {
                        keep = false;
                    }
                    return keep;
                }
            case 2:
                {
                    k_2.e((PermissionResult) p1, "it");
                    AllowNotificationViewModel value = (AllowNotificationViewModel) ((AllowNotificationFragment) token).viewModel$delegate
                            .getValue();
                    // Whatever the result holds, the seen flag is written first and then the
                    // navigator moves on.
                    value.settings.putBoolean("grantNotificationScreenSeen", true);
                    value.navigator.navigate(null, null);
                    return q_2.a;
                }
            default:
                {
                    FolderUiItem item = (FolderUiItem) p1;
                    // A null item yields "". Type 1 and type 0 replace the stored name with a
                    // string resource, and any other type keeps item.name, so type 2 named "Work"
                    // returns "Work".
                    if (item != null) {
                        Context context = (Context) token;
                        k_2.e(context, "context");
                        result = item.name;
                        k_2.e(result, "originalName");
                        Folder.Type.Companion companion = Folder.Type.Companion;
                        int type = item.type;
                        if (type == 1) {
                            result = context.getString(2131951859);
                            k_2.d(result, "getString(...)");
                        } else if (type == 0) {
                            result = context.getString(2131951863);
                            k_2.d(result, "getString(...)");
                        }
                    }
                    return result == null ? "" : result;
                }
        }
    }
}
