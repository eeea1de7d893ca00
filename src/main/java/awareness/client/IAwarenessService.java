/*
 * Binder interface with a single call, sendRequest, which hands an AwarenessRequest to a service
 * and returns its boolean answer. Stub.asInterface returns the service's own object when it is
 * local. Otherwise it returns a Proxy that marshals each call into a Parcel and sends it through
 * the remote binder as transaction 1. When that transaction is not handled, the proxy falls back
 * to the static defaultImpl if one is set.
 */
package awareness.client;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;

public interface IAwarenessService extends IInterface {
    boolean sendRequest(AwarenessRequest awarenessRequest) throws RemoteException;

    public abstract class Stub extends Binder implements IAwarenessService {
        private static class Proxy implements IAwarenessService {
            private IBinder remote;
            public static IAwarenessService defaultImpl;

            Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean sendRequest(AwarenessRequest awarenessRequest) throws RemoteException {
                // The first parcel carries the request out and the second receives the reply; the
                // finally block recycles both, whichever path returns.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.hihonor.awareness.client.serviceInterface.IAwarenessService");
                    boolean z = true;
                    // A leading int of 1 or 0 tells the receiver whether a request parcelable
                    // follows, so a null request is still sent.
                    if (awarenessRequest != null) {
                        obtain.writeInt(1);
                        awarenessRequest.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (!this.remote.transact(1, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().sendRequest(awarenessRequest);
                    }
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    obtain2.readException();
                    // The reply's int is the result: 0 gives false and any other value gives true.
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        public static IAwarenessService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.hihonor.awareness.client.serviceInterface.IAwarenessService");
            // A local object is used only if it actually implements this interface; otherwise
            // calls go through a new Proxy.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAwarenessService)) {
                return new Proxy(iBinder);
            }
            return (IAwarenessService) queryLocalInterface;
        }

        public static IAwarenessService getDefaultImpl() {
            return Proxy.defaultImpl;
        }
    }
}
