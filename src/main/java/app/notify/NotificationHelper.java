/*
 * Lazily created process-wide singleton that posts a notification described entirely by Intent
 * extras. showNotification reads channel id, channel name, title and text, and posts nothing if
 * any is empty or no NotificationManager is available; otherwise it registers the channel and
 * builds an auto-cancelling big-text notification whose tap relaunches the same Intent. The
 * questionnaire id extra, default 1, is both the PendingIntent request code and the notification
 * id, so posting again with the same id replaces the earlier notification.
 */
package app.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.StringUtils;

public class NotificationHelper {
    private static final String logTag = "a";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile NotificationHelper instance = null;
    private static final Object lock = new Object();
    private NotificationManager manager;
    private Context context;

    private NotificationHelper() {
    }

    private void createChannel(String str, String str2, int i10) {
        NotificationChannel notificationChannel = new NotificationChannel(str, str2, i10);
        Object systemService = this.context.getSystemService("notification");
        if (systemService instanceof NotificationManager) {
            ((NotificationManager) systemService).createNotificationChannel(notificationChannel);
        }
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the context and registers the channel at importance 3 (default) before looking up the
     * manager; returns false only for a null context or when the service is not a
     * NotificationManager, and then showNotification posts nothing.
     */
    private boolean initManager(Context context, String str, String str2) {
        if (context == null) {
            return false;
        }
        this.context = context;
        createChannel(str, str2, 3);
        Object systemService = context.getSystemService("notification");
        if (systemService instanceof NotificationManager) {
            this.manager = (NotificationManager) systemService;
            return true;
        }
        return false;
    }

    public void showNotification(Context context, Intent intent, int i10) {
        Notification notification;
        if (context == null || intent == null) {
            return;
        }
        String stringExtra = intent.getStringExtra("channelId");
        String stringExtra2 = intent.getStringExtra("channelName");
        String stringExtra3 = intent.getStringExtra("contentTitle");
        String stringExtra4 = intent.getStringExtra("contentText");
        int intExtra = intent.getIntExtra("questionnaireId", 1);
        if (StringUtils.isEmpty(stringExtra) || StringUtils.isEmpty(stringExtra2) || StringUtils.isEmpty(stringExtra3) || StringUtils.isEmpty(stringExtra4) || !initManager(context, stringExtra, stringExtra2)) {
            return;
        }
        // 67108864 is FLAG_IMMUTABLE; the request code keeps PendingIntents for different
        // questionnaire ids apart.
        PendingIntent activity = PendingIntent.getActivity(context, intExtra, intent, 67108864);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(stringExtra4);
        notification = new NotificationCompat.Builder(context, stringExtra).setAutoCancel(true)
                .setContentTitle(stringExtra3).setStyle(bigTextStyle).setWhen(System.currentTimeMillis())
                .setSmallIcon(i10).setContentIntent(activity).build();
        try {
            this.manager.notify(intExtra, notification);
        } catch (IllegalArgumentException unused) {
            LogUtils.debug(logTag, "notify error");
        }
    }
}
