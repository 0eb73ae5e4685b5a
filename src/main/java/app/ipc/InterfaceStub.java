/*
 * Service side of a Binder interface. The constructor registers this object under the descriptor,
 * and onTransact routes each incoming call to onTransactInternal. Codes above 0xffffff first go to
 * Binder's own handling, while lower codes must carry the matching interface token before
 * dispatch. For kind 0, onTransactInternal reports the call as unhandled by returning false.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceStub extends Binder implements IInterface {
	public final int kind;

    public InterfaceStub(String descriptor, int kind) {
		this.kind = kind;
    	attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
		return switch (kind) {
			case 0 -> this;
			default -> this;
		};
	}

    @Override
    public final boolean onTransact(int tx, Parcel request, Parcel reply, int flags) throws RemoteException {
		switch (kind) {
			default: {
				if (tx > 0xffffff) {
					if (super.onTransact(tx, request, reply, flags)) {
						return true;
					}
				}
				else {
					request.enforceInterface(getInterfaceDescriptor());
				}
				return onTransactInternal(tx, request, reply);
			}
			case 0: {
				if (tx > 0xffffff) {
					if (super.onTransact(tx, request, reply, flags)) {
						return true;
					}
				}
				else {
					request.enforceInterface(getInterfaceDescriptor());
				}
				return onTransactInternal(tx, request, reply);
			}
		}
    }

	public boolean onTransactInternal(int tx, Parcel request, Parcel reply) {
		return switch (kind) {
			default -> throw null;
			case 0 -> false;
		};
	}
}
