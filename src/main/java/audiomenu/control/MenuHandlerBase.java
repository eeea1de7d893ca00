/*
 * Shared base for the menu handlers. It holds the controller object that each subclass casts to
 * its own type, runs an init hook from the constructor, and provides a helper that sends one
 * status item back through a Messenger.
 */
package audiomenu.control;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.magicsettingmenu.bean.AudioMenuStatusBean;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuHandlerBase {
    /**
     * The field is untyped, and subclasses cast it on every use. The typed subclass constructors
     * are what keep the right controller in it.
     */
    protected Object target;

    public MenuHandlerBase(Object target) {
        this.target = target;
        // init runs inside the base constructor, before subclass field initializers. An override
        // must not rely on subclass fields, because those initializers run afterward and reset
        // them.
        init();
    }

    protected void init() {

    }

    /**
     * Sends the Settings app one item's visibility and status as a JSON list under "status".
     */
    protected static void replyStatus(String key, boolean isVisible, boolean status, Message msg, Messenger callback) {
        // msg and callback are not checked here, so callers must pass non-null values.
        AudioMenuStatusBean bean = new AudioMenuStatusBean();
        bean.setMenuKey(key);
        bean.setIsVisible(isVisible);
        bean.setStatus(status);
        List<AudioMenuStatusBean> list = new ArrayList<>();
        list.add(bean);
        Bundle bundle = new Bundle();
        bundle.putString("status", GsonHelper.getInstance().toJson(list));
        msg.setData(bundle);
        try {
            callback.send(msg);
        } catch (RemoteException e) {
            LogUtils.warn("MenuHandlerBase", "Messenger sent exception");
        }
    }
}
