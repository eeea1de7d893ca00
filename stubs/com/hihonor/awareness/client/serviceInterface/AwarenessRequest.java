/*
 * Stand-in for the awareness client's AwarenessRequest: registers a fence with the awareness service.
 * It carries the fence, the PendingIntent that the service fires (with the fence as extra
 * "awarenee_fence") when the fence triggers, and a binder through which the service reports the
 * registration's result (transaction 1 with a WorkingEvent, see ResultBinder).
 * Parcel: fence, PendingIntent, result binder (or null).
 */
package com.hihonor.awareness.client.serviceInterface;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class AwarenessRequest implements Parcelable {
    public static final Creator<AwarenessRequest> CREATOR = new Creator<AwarenessRequest>() {
        @Override
        public AwarenessRequest createFromParcel(Parcel in) {
            AwarenessFence fence = AwarenessFence.CREATOR.createFromParcel(in);
            PendingIntent intent = PendingIntent.readPendingIntentOrNullFromParcel(in);
            return new AwarenessRequest(fence, intent, in.readStrongBinder());
        }

        @Override
        public AwarenessRequest[] newArray(int size) {
            return new AwarenessRequest[size];
        }
    };

    private static final String DESCRIPTOR = "com.hihonor.awareness.client.serviceInterface.ResultCallback";
    private static final int TRANSACTION_ON_RESULT = 1;

    private final AwarenessFence fence;
    private final PendingIntent pendingIntent;
    private IBinder resultBinder;

    AwarenessRequest(AwarenessFence fence, PendingIntent pendingIntent, IBinder resultBinder) {
        this.fence = fence;
        this.pendingIntent = pendingIntent;
        this.resultBinder = resultBinder;
    }

    public AwarenessFence getFence() {
        return fence;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setResultCallback(AwarenessCallbacks.ResultCallback callback) {
        resultBinder = callback == null ? null : new ResultBinder(callback);
    }

    /** The service's side: reports the result to the requester's callback, if it gave one. */
    public void sendResult(WorkingEvent event) throws RemoteException {
        if (resultBinder == null) {
            return;
        }
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            event.writeToParcel(data, 0);
            resultBinder.transact(TRANSACTION_ON_RESULT, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        fence.writeToParcel(dest, flags);
        PendingIntent.writePendingIntentOrNullToParcel(pendingIntent, dest);
        dest.writeStrongBinder(resultBinder);
    }

    /** Receives the result on the requester's side. */
    private static final class ResultBinder extends Binder {
        private final AwarenessCallbacks.ResultCallback callback;

        ResultBinder(AwarenessCallbacks.ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != TRANSACTION_ON_RESULT) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            callback.onResult(WorkingEvent.CREATOR.createFromParcel(data));
            return true;
        }
    }

    /** Builds a request for a fence whose trigger is broadcast to this app under an action. */
    public static final class Builder {
        private final AwarenessFence fence;
        private final String action;

        private Builder(AwarenessFence fence, String action) {
            this.fence = fence;
            this.action = action;
        }

        public static Builder create(AwarenessFence fence, String action) {
            return new Builder(fence, action);
        }

        public AwarenessRequest build(Context context) {
            Intent intent = new Intent(action).setPackage(context.getPackageName());
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, fence.getKey() == null ? 0
                : fence.getKey().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            return new AwarenessRequest(fence, pendingIntent, null);
        }
    }
}
