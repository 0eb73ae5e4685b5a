/*
 * Client side of a Binder interface. newRequestParcel starts a request stamped with the interface
 * descriptor, and each transact method sends a request to the remote binder under a transaction
 * code with flags 0, then rethrows any exception written into the reply. Each transact method
 * recycles the request parcel it is given, so callers must not reuse it. transactVoid also
 * recycles the reply, while the other two return the reply for the caller to read and recycle.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
	public final int kind;

    public InterfaceProxy( IBinder remote, String descriptor, int kind) {
		this.kind = kind;
    	this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
		return switch (kind) {
			case 0 -> remote;
			default -> remote;
		};
	}

	public void transactVoid(Parcel request, int transactCode) throws RemoteException {
		Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactCode, request, reply, 0);
            // readException throws the exception the remote side wrote into the reply, if any; the
            // finally block still recycles both parcels.
            reply.readException();
        }
		finally {
            request.recycle();
            reply.recycle();
        }
    }

	public final Parcel newRequestParcel() {
		return switch (kind) {
			case 0 -> {
				Parcel p = Parcel.obtain();
				p.writeInterfaceToken(descriptor);
				yield p;
			}
			default -> {
			    Parcel p = Parcel.obtain();
				p.writeInterfaceToken(descriptor);
				yield p;
			}
		};
	}

    public Parcel transactWithReplyCheck(Parcel data, int transactCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactCode, data, reply, 0);
            reply.readException();
        }
		catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
		finally {
            data.recycle();
        }
        return reply;
    }

    public Parcel transactWithReply(Parcel data, int transactCode) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(transactCode, data, reply, 0);
            reply.readException();
        }
		catch (RuntimeException e) {
            reply.recycle();
            throw e;
        }
		finally {
            data.recycle();
        }
        return reply;
    }
}
