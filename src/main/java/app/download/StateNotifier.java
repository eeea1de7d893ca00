/*
 * Process-wide registry that broadcasts resource state strings; register replaces any listener
 * under the same key. dispatch sends every (resource, state) pair to every listener, whatever its
 * key, on the caller's thread, which here may be the main thread or an OkHttp worker.
 */
package app.download;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class StateNotifier {
    private final ConcurrentHashMap listeners;

    private StateNotifier() {
        listeners = new ConcurrentHashMap<>();
    }

    private static abstract class SingletonHolder {
        private static final StateNotifier INSTANCE = new StateNotifier();
    }

    public static StateNotifier getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register(String key, StateListener listener) {
        listeners.put(key, listener);
    }

    public void dispatch(String resource, String state) {
        Iterator iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            ConcurrentHashMap.Entry entry = (ConcurrentHashMap.Entry) iterator.next();
            StateListener listener = (StateListener) listeners.get(entry.getKey());
            if (listener != null) {
                listener.onStateChanged(resource, state);
            }
        }
    }

}
