/*
 * Empty IInterface marker implemented by DelegateStub and PlainProxy.
 */
package maps.model.ipc;

import android.os.IInterface;

public interface Delegate extends IInterface {
}
