/*
 * Binder interface for a remote menu service: call sends a package name and a Bundle and gets a
 * Bundle back, while asyncCall also passes a Message. Stub is the service side; onTransact checks
 * the descriptor, unmarshals arguments through ParcelHelper and dispatches to the implementation's
 * methods.
 */
package com.hihonor.remotemenu;

public interface IRemoteMenu extends android.os.IInterface{

    void asyncCall(java.lang.String pkg, android.os.Bundle params, android.os.Message callback);
    android.os.Bundle call(java.lang.String pkg, android.os.Bundle params);
     /**
      * A nullable parcelable travels as an int flag, 1 followed by the object or 0 alone; reader
      * and writer must use this same layout.
      */
     static  abstract class ParcelHelper {
         private static java.lang.Object readNullableParcelable(android.os.Parcel parcel, android.os.Parcelable.Creator creator) {
             int flag = parcel.readInt();
             if (flag != 0) {
                 return creator.createFromParcel(parcel);
             }
             return null;
         }

         private static void writeNullableParcelable(android.os.Parcel parcel, android.os.Parcelable data, int parcelableFlags) {
             if (data != null) {
                 parcel.writeInt(1);
                 data.writeToParcel(parcel, parcelableFlags);
             } else {
                 parcel.writeInt(0);
             }
         }
     }

     static  abstract class Stub extends android.os.Binder implements IRemoteMenu {
        /**
         * The codes are those that clients are built against: call first, asyncCall second, unlike
         * the declaration order above. Renumbering them breaks those clients.
         */
        static final int TRANSACTION_call = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_asyncCall = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;

        /**
         * Registers this object under the descriptor string, so an in-process queryLocalInterface
         * finds it.
         */
        public Stub() {
            this.attachInterface(this, "com.hihonor.remotemenu.IRemoteMenu");
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only codes in the user call range carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are read without it.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface("com.hihonor.remotemenu.IRemoteMenu");
            }
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.hihonor.remotemenu.IRemoteMenu");
                    return true;
                case TRANSACTION_call: {
                    java.lang.String _arg0 = data.readString();
                    android.os.Bundle _arg1;
                    _arg1 = (android.os.Bundle) ParcelHelper.readNullableParcelable(data, android.os.Bundle.CREATOR);
                    android.os.Bundle _result = this.call(_arg0, _arg1);
                    reply.writeNoException();
                    // A null result goes out as flag 0 alone, so the client reads null.
                    ParcelHelper.writeNullableParcelable(reply, _result, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    return true;
                }
                case TRANSACTION_asyncCall: {
                    java.lang.String _arg0 = data.readString();
                    android.os.Bundle _arg1;
                    _arg1 = (android.os.Bundle) ParcelHelper.readNullableParcelable(data, android.os.Bundle.CREATOR);
                    android.os.Message _arg2;
                    _arg2 = (android.os.Message) ParcelHelper.readNullableParcelable(data, android.os.Message.CREATOR);
                    // asyncCall returns nothing, but the no-exception header is still written to
                    // reply.
                    this.asyncCall(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                default:
                    // Other codes go to Binder.onTransact, which returns false for unknown user
                    // codes.
                    return super.onTransact(code, data, reply, flags);
            }
        }
    }


}
