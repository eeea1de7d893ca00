/*
 * Stand-in for the awareness system app's service (package com.hihonor.awareness, bound by the action
 * com.hihonor.awareness.client.serviceInterface.IAwarenessService). It keeps each registered fence,
 * reports the registration's result (10000) to the request, and when a fence triggers it fires the
 * request's PendingIntent with the fence, event name and data filled in (extra "awarenee_fence"):
 * a BroadcastReceivedFence triggers on a broadcast of one of its actions (data "action", "intent"),
 * an AudioPlaybackFence on a change of active playback (data "play_state", "stream_type"). App
 * life-cycle fences are kept but never trigger here: this host tells no app of another's front.
 */
package com.hihonor.awareness;

import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioPlaybackConfiguration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.hihonor.awareness.client.serviceInterface.AwarenessFence;
import com.hihonor.awareness.client.serviceInterface.AwarenessRequest;
import com.hihonor.awareness.client.serviceInterface.WorkingEvent;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import awareness.client.IAwarenessService;

public class AwarenessService extends Service {
    private static final String TAG = "AwarenessService";
    private static final String DESCRIPTOR = "com.hihonor.awareness.client.serviceInterface.IAwarenessService";
    private static final int SUCCESS = 10000;

    private final Set<String> fenceKeys = ConcurrentHashMap.newKeySet();

    private final IAwarenessService.Stub binder = new IAwarenessService.Stub() {
        {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean sendRequest(AwarenessRequest request) throws RemoteException {
            AwarenessFence fence = request == null ? null : request.getFence();
            if (fence == null || !register(fence, request.getPendingIntent())) {
                return false;
            }
            fenceKeys.add(fence.getKey());
            request.sendResult(new WorkingEvent(SUCCESS, fence.getKey()));
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** Whether a fence with this key has been registered. */
    public boolean hasFence(String key) {
        return fenceKeys.contains(key);
    }

    private boolean register(AwarenessFence fence, PendingIntent target) {
        String type = fence.getType();
        if ("BroadcastReceivedFence".equals(type)) {
            IntentFilter filter = new IntentFilter();
            for (String action : fence.getConfig().getStringArray("actionList")) {
                filter.addAction(action);
            }
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Bundle data = new Bundle();
                    data.putString("action", intent.getAction());
                    data.putParcelable("intent", intent);
                    trigger(fence, target, data);
                }
            };
            getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
            return true;
        }
        if ("AudioPlaybackFence".equals(type)) {
            AudioManager audioManager = getSystemService(AudioManager.class);
            audioManager.registerAudioPlaybackCallback(new AudioManager.AudioPlaybackCallback() {
                @Override
                public void onPlaybackConfigChanged(List<AudioPlaybackConfiguration> configs) {
                    Bundle data = new Bundle();
                    data.putString("play_state", configs.isEmpty() ? "stopped" : "started");
                    data.putInt("stream_type", configs.isEmpty() ? AudioManager.USE_DEFAULT_STREAM_TYPE
                        : configs.get(0).getAudioAttributes().getVolumeControlStream());
                    trigger(fence, target, data);
                }
            }, new Handler(Looper.getMainLooper()));
            return true;
        }
        return "AppLifeCycleFence".equals(type);
    }

    private void trigger(AwarenessFence fence, PendingIntent target, Bundle data) {
        AwarenessFence event = new AwarenessFence(fence.getKey(), fence.getType(), fence.getConfig(), data, "triggered");
        try {
            target.send(this, 0, new Intent().putExtra("awarenee_fence", event));
        } catch (PendingIntent.CanceledException e) {
            Log.w(TAG, "fence target cancelled: " + fence.getKey());
        }
    }
}
