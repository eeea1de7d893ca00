package com.hihonor.audioaccessorymanager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hihonor.iconnect.ConnectService;
import com.hihonor.iconnect.StandInHeadset;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import iconnect.IConnectManager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the headset link: installs the iConnect app with its stand-in service where SdkHelper binds
 * it, turns Bluetooth on (the adapter's broadcast starts the app's iConnect session) and brings stand-in headsets
 * into range; and what the tests share to wait for the app's threads and to find and touch a screen's views.
 */
public final class IConnectHost {
    /** One per run, as the app's iConnect session is: Robolectric keeps singletons from test to test. */
    private static ConnectService service;

    private IConnectHost() {
    }

    public static void start(Application app) {
        PackageInfo iconnect = new PackageInfo();
        iconnect.packageName = "com.hihonor.iconnect";
        shadowOf(app.getPackageManager()).installPackage(iconnect);
        if (service == null) {
            service = Robolectric.setupService(ConnectService.class);
        }
        ComponentName component = new ComponentName("com.hihonor.iconnect", "com.hihonor.iconnect.ConnectService");
        Intent intent = new Intent("common_interface").setType(app.getPackageName()).setComponent(component);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, service.onBind(intent));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        if (!IConnectManager.getInstance().isSdkReady()) {
            // the app's bootstrap receiver is registered once per run, with the first test's app
            IConnectManager.getInstance().init(app);
            idle();
        }
    }

    public static StandInHeadset connect(String mac, String modelId) {
        StandInHeadset headset = new StandInHeadset(mac, modelId, "SN" + mac.replace(":", ""), "1.0.0.1");
        service.connect(headset);
        idle();
        return headset;
    }

    public static void disconnect(String mac) {
        service.disconnect(mac);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while the app works on its own threads, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** A finger's tap on the middle of the view, through its window, as a user touches the screen. */
    public static void touch(View view) {
        // scrolled into sight first, as a user would
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The views of the type in the tree under view, in layout order. */
    public static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts shown under view, a line each. */
    public static String text(View view) {
        StringBuilder text = new StringBuilder();
        for (TextView label : views(view, TextView.class)) {
            text.append(label.getText()).append('\n');
        }
        return text.toString();
    }
}
