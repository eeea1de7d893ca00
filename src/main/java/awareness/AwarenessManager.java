/*
 * Keeps one manager per process that binds the awareness service when a request comes while no
 * service is held, queues requests until the connection arrives and then sends each through the
 * binder. The service reference, the binding flag and the queue are shared with the connection
 * callbacks, so each is touched only under the manager's lock, while the remote calls run outside
 * it.
 */
package awareness;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;

import java.util.ArrayList;
import java.util.List;

import awareness.client.IAwarenessService;

/**
 * Sends awareness requests to the awareness service of the package "com.hihonor.awareness", bound by
 * its interface name. Requests made before the service is connected wait and are sent on connect.
 */
public final class AwarenessManager {
    private static final String TAG = "AwarenessManager";
    private static final String SERVICE_PACKAGE = "com.hihonor.awareness";
    private static final String SERVICE_ACTION = "com.hihonor.awareness.client.serviceInterface.IAwarenessService";
    /**
     * volatile so the double-checked getInstance never sees a half-built manager.
     */
    private static volatile AwarenessManager instance;

    private final Context context;
    private final List<AwarenessRequest> pending = new ArrayList<>();
    private IAwarenessService service;
    /**
     * True from a successful bindService until onServiceConnected, so waiting requests start only
     * one bind.
     */
    private boolean binding;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            List<AwarenessRequest> requests;
            synchronized (AwarenessManager.this) {
                service = IAwarenessService.Stub.asInterface(binder);
                binding = false;
                // Copied and cleared under the lock, then sent outside it, so a slow remote call
                // never holds the lock; the send results are dropped.
                requests = new ArrayList<>(pending);
                pending.clear();
            }
            for (AwarenessRequest request : requests) {
                send(request);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            synchronized (AwarenessManager.this) {
                // binding is already false here, so the next register calls bindService again and
                // queues its request.
                service = null;
            }
        }
    };

    private AwarenessManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later ones are ignored.
     */
    public static AwarenessManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AwarenessManager.class) {
                if (instance == null) {
                    instance = new AwarenessManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sends the request, or keeps it until the service is connected. False when the request could
     * not be sent and the service cannot be bound.
     */
    public boolean register(AwarenessRequest request) {
        synchronized (this) {
            if (service == null) {
                if (!binding) {
                    Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
                    // A failed bind queues nothing and leaves binding false, so the next register
                    // tries again.
                    binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
                    if (!binding) {
                        return false;
                    }
                }
                // true here means queued, not sent.
                pending.add(request);
                return true;
            }
        }
        // Outside the lock; if the service went away meanwhile, send finds null and returns false.
        return send(request);
    }

    private boolean send(AwarenessRequest request) {
        IAwarenessService current;
        synchronized (this) {
            current = service;
        }
        try {
            return current != null && current.sendRequest(request);
        } catch (RemoteException e) {
            Log.e(TAG, "sendRequest failed");
            return false;
        }
    }
}
