package com.hihonor.audioaccessorymanager;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.view.View;

import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.remotemenu.IRemoteMenu;

import server.NpsSurveyServer;
import server.ResourceServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in its host, as the system Settings app uses it (not a test: see README).
 * Properties: mac and model (the stand-in headset, connected through the stand-in iConnect service), click (a
 * menu key to click), screen (an activity class to open; its picture is saved under target/).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private static final String SERVICE = "com.hihonor.magicsettingmenu.MenuSettingService";

    @Test
    public void run() throws Exception {
        String mac = System.getProperty("mac", "12:34:56:78:9A:BC");
        System.out.println("app started: " + RuntimeEnvironment.getApplication());
        ResourceServer.start();
        System.setProperty("grs.url", NpsSurveyServer.start().url());
        IConnectHost.start(RuntimeEnvironment.getApplication());
        IConnectHost.connect(mac, System.getProperty("model", "00VVD9"));
        System.out.println("headset connected: " + BluetoothSppManager.getInstance().getConnectedMacs());
        Bundle params = new Bundle();
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", mac);
        params.putBundle("menuParameter", menuParameter);
        params.putInt("version", 1);
        IRemoteMenu menu = bind();
        if (menu != null) {
            System.out.println("checkIfSupport: " + menu.call("checkIfSupport", params));
            Bundle menus = menu.call("getMenus", params);
            System.out.println("getMenus: " + menus);
            // status replies come to the Message registered here, or to the one sent with a call
            Messenger replies = settingsMessenger(
                    msg -> { System.out.println("status reply: " + msg.getData().getString("status")); return true; });
            Bundle register = new Bundle(params);
            Message callback = Message.obtain();
            callback.replyTo = replies;
            register.putParcelable("callback", callback);
            System.out.println("registerCallback: " + menu.call("registerCallback", register));
            Message refresh = Message.obtain();
            refresh.replyTo = replies;
            menu.asyncCall("refreshMenus", params, refresh);
            waitForReplies();
            String click = System.getProperty("click");
            String screenOfKey = click == null ? null : screenOf(menus.getString("menuInfo"), click);
            if (screenOfKey != null) {
                // an entry that names a screen is opened by the Settings app itself
                open(screenOfKey, mac);
            } else if (click != null) {
                Bundle clickParams = new Bundle(params);
                clickParams.putString("MenuKey", click);
                clickParams.putString("MenuKey2", System.getProperty("click2", ""));
                clickParams.putBoolean("status", Boolean.getBoolean("status"));
                clickParams.putInt("progress", Integer.getInteger("progress", 0));
                Message reply = Message.obtain();
                reply.replyTo = replies;
                menu.asyncCall("click", clickParams, reply);
            }
            waitForReplies();
        }
        String screen = System.getProperty("screen");
        if (screen != null) {
            open(screen, mac);
        }
    }

    /** The screen (activity class) that the menu entry with this key names, or null. */
    public static String screenOf(String menuInfo, String key) throws Exception {
        JSONArray entries = new JSONArray(menuInfo);
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject info = entry.optJSONObject("menuinfo");
            if (key.equals(entry.optString("key")) && info != null && info.has("class")) {
                return info.getString("class");
            }
        }
        return null;
    }

    /**
     * The Settings app's Messenger. Between two processes each Message sent is a copy, which the app may send
     * again; in one process the looper would recycle it after handling, so a copy is handled here.
     */
    public static Messenger settingsMessenger(Handler.Callback callback) {
        return new Messenger(new Handler(Looper.getMainLooper(), callback) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                return super.sendMessageAtTime(Message.obtain(msg), uptimeMillis);
            }
        });
    }

    /** The app answers on its own threads; the replies are handled on the main looper. */
    public static void waitForReplies() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static IRemoteMenu bind() throws Exception {
        Class<? extends Service> service;
        try {
            service = Class.forName(SERVICE).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            System.out.println(SERVICE + " is not in the build yet");
            return null;
        }
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SERVICE);
        Service created = Robolectric.buildService(service, intent).create().get();
        return (IRemoteMenu) created.onBind(intent).queryLocalInterface("com.hihonor.remotemenu.IRemoteMenu");
    }

    private void open(String screen, String mac) throws Exception {
        Bundle menuParameter = new Bundle();
        menuParameter.putString("mac", mac);
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen)
                .putExtra("menuParameter", menuParameter);
        Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent)
                .setup().get();
        // the headset's answers and the screen's delayed updates
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // a screen that only hosts a dialog shows the dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", screen.substring(screen.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + " saved to " + png.getAbsolutePath());
    }
}
