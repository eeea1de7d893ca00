package fitmodel;

import callback.NotifyListener;
import callback.RequestCallback;
import entity.AlarmInfo;
import entity.WearDetection;

/**
 * The headset side of the ear-tip fit test.
 */
public interface ZallavioModel {
    void registerNotifyListener(String key, NotifyListener listener);

    void unregisterNotifyListener(String key);

    /**
     * Starts the fit check; the headset then reports each ear's fit.
     */
    void zallavioFitCheck(RequestCallback<AlarmInfo> callback);

    void zallavioFitCheckExit(RequestCallback<AlarmInfo> callback);

    void wearDetectionStatusQuery(RequestCallback<WearDetection> callback);
}
