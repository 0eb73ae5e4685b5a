/*
 * BaseProxy for Delegate with no methods of its own.
 */
package maps.model.ipc;

import android.os.IBinder;

public final class PlainProxy extends BaseProxy implements Delegate {
    public PlainProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
