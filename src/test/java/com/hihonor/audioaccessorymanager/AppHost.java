package com.hihonor.audioaccessorymanager;

import android.app.Activity;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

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
        IRemoteMenu menu = bind();
        if (menu != null) {
            System.out.println("checkIfSupport: " + menu.call("checkIfSupport", params));
            System.out.println("getMenus: " + menu.call("getMenus", params));
            String click = System.getProperty("click");
            if (click != null) {
                Bundle clickParams = new Bundle(params);
                clickParams.putString("MenuKey", click);
                Message reply = Message.obtain();
                reply.replyTo = new Messenger(new Handler(Looper.getMainLooper(),
                        msg -> { System.out.println("status reply: " + msg.getData()); return true; }));
                menu.asyncCall("click", clickParams, reply);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        String screen = System.getProperty("screen");
        if (screen != null) {
            open(screen, mac);
        }
    }

    private IRemoteMenu bind() throws Exception {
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
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target", screen.substring(screen.lastIndexOf('.') + 1) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + screen + " saved to " + png.getAbsolutePath());
    }
}
