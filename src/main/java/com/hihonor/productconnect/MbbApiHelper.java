/*
 * Static helpers that connect a settings screen to a connected headset. They open a click-settings
 * activity in another package, and they read, list and write the function assigned to a key
 * gesture. For the left and right long-click settings, the getters query IConnectManager and take
 * one code from the returned CallKeyFunctions. The Str variants turn that code into a label
 * through getClickString, and the setters write the code back through queryDualSetting. The Peter
 * gestures are instead read and written through the property service of the BluetoothSppManager
 * channel, addressed by a service-index and command-index pair, and the list methods answer at
 * once from fixed arrays.
 */
package com.hihonor.productconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import callback.ValueCallback;

import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.GsonHelper;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import com.hihonor.productconnect.bluetoothlib.IConnectManager;

import java.util.ArrayList;
import java.util.List;

import callback.InvokeCallback;

import app.model.BlockInfo;
import app.model.ItemList;

import headset.protocol.CallKeyFunctions;
import headset.protocol.EarStatus;

import callback.RequestCallback;

import state.BaseState;

public class MbbApiHelper {

    private static final String TAG = MbbApiHelper.class.getSimpleName();

    public static final String PKG_NAME = "com.hihonor.audioaccessorymanager";
    /**
     * Holds the same text as the extra key that both execute methods pass as a literal.
     */
    public static final String MENU_FILE = "menu_file";
    /**
     * Together with PKG_NAME, this action names the target activity explicitly, so the intent does
     * not depend on resolution against other installed apps.
     */
    private static final String CLICK_ACTIVITY_ACTION =
            "com.hihonor.productfeature.newear.evnedex.ClickDialogActivity";

    /**
     * The Peter long-click setting is addressed as service 5 with command 0. The getter wraps both
     * values in single-element lists, and the setter passes them as plain ints.
     */
    private static final int COMMAND_INDEX_PETER_LONG_CLICK = 0;
    private static final int SERVICE_INDEX_PETER_LONG_CLICK = 5;
    /**
     * Choices for the Peter long-click gesture, handed to the listener unchanged by
     * getPeterLongClickList.
     */
    private static final int[] PETER_LONG_CLICK_LIST = {0, 1};

    /**
     * The Peter in-call double-click setting is addressed as service 6 with command 1, using the
     * same get and set pattern as the long-click pair.
     */
    private static final int COMMAND_INDEX_PETER_DOUBLE_CLICK_INCALL = 1;
    private static final int SERVICE_INDEX_PETER_DOUBLE_CLICK_INCALL = 6;
    private static final int [] PETE_RDOUBLE_CLICK_INCALL_LIST = {0, 1};

    /**
     * Codes offered for both left and right long click. In getClickString, 11 and 12 have their
     * own labels, and 255 falls through to the default no-function label.
     */
    private static final int[] LONG_CLICK_LIST_THOR = {
            11, 12, 255};

    /**
     * Opens the click-settings activity with the left-ear menu file in the "menu_file" extra. A
     * null context is logged and ignored, and nothing is sent back to the caller.
     */
    public static void executeLongClickLeftStr(Context context) {
        LogUtils.info(TAG, "executeLongClickLeftStr");
        if (context == null) {
            LogUtils.error(TAG, "executeLongClickLeftStr context null");
            return;
        }
        Intent intent = new Intent();
        intent.setPackage(PKG_NAME);
        intent.setAction(CLICK_ACTIVITY_ACTION);
        intent.putExtra("menu_file", "touch_settings_long_click_left.json");
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application context. An Activity caller keeps the new screen in its
        // own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Mirrors executeLongClickLeftStr; only the menu file name in the extra differs.
     */
    public static void executeLongClickRightStr(Context context) {
        LogUtils.info(TAG, "executeLongClickRightStr");
        if (context == null) {
            LogUtils.error(TAG, "executeLongClickRightStr context null");
            return;
        }

        Intent intent = new Intent();
        intent.setPackage(PKG_NAME);
        intent.setAction(CLICK_ACTIVITY_ACTION);
        intent.putExtra("menu_file", "touch_settings_long_click_right.json");
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    /**
     * Maps a function code to a display string taken from the app-wide context. For example, 11
     * gives increase_volume, 12 gives reduce_volume, and any other value, such as 255, gives the
     * no-function text.
     */
    private static String getClickString(int value) {
        LogUtils.info(TAG, "getClickString value = " + value);
        Context context = AppContext.getInstance().getContext();
        // Returns an empty string instead of null, so the Str wrappers still pass a String to
        // their listener.
        if (context == null) {
            LogUtils.error(TAG, "getClickString context==null");
            return "";
        }
        switch (value) {
            case 11:
                return context.getString(R.string.increase_volume);
            case 12:
                return context.getString(R.string.reduce_volume);
            default:
                return context.getString(R.string.fiji_touch_settings_no_function);
        }
    }

    /**
     * Reads the left long-click code through setFlagSetting and delivers it as an int on success.
     * Failures are forwarded with their error code.
     */
    public static void getLongClickLeftFocus(final InvokeCallback listener) {
        LogUtils.info(TAG, "getLongClickLeftFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getLongClickLeftFocus listener == null");
            return;
        }

        IConnectManager.getInstance().setFlagSetting(true, new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onSuccess(CallKeyFunctions data) {
                LogUtils.debug(TAG, "getLongClickLeftFocus onSuccess = " + GsonHelper
                        .getInstance().toJson(data));
                // When data is null, the listener gets no callback, neither success nor failure.
                if (data != null) {
                    // The left getter reports the shortPressCode field, while the right getter
                    // reports longPressCode.
                    listener.onSuccess(data.shortPressCode);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getLongClickLeftFocus onFailed:" + errorCode);
                listener.onFailed(errorCode);
            }
        });
    }

    /**
     * Wraps getLongClickLeftFocus so that the caller receives a label instead of the raw code. The
     * listener must be non-null, because it is only used once the result arrives.
     */
    public static void getLongClickLeftStrFocus(final InvokeCallback listener) {
        getLongClickLeftFocus(new InvokeCallback() {
            @Override
            public void onSuccess(Object object) {
                // Auto-unboxing turns the value back into an int for getClickString; for example,
                // a shortPressCode of 12 reaches the listener as the reduce_volume text.
                Integer value = (Integer) object;
                listener.onSuccess(getClickString(value));
            }

            // Failures are passed on to the outer listener.
            @Override
            public void onFailed(int errorCode) {
                listener.onFailed(errorCode);
            }
        });
    }

    /**
     * Answers synchronously with the shared static array itself, so any change the listener makes
     * to it shows in every later call.
     */
    public static void getLongClickLeftList(InvokeCallback listener) {
        LogUtils.info(TAG, "getLongClickLeftList");
        if (listener == null) {
            LogUtils.error(TAG, "getLongClickLeftList listener == null");
            return;
        }
        listener.onSuccess(LONG_CLICK_LIST_THOR);
    }

    /**
     * Writes the left long-click code; the right-ear argument of queryDualSetting is passed as
     * null.
     */
    public static void setLongClickLeftFocus(int focus, final InvokeCallback listener) {
        LogUtils.info(TAG, "setLongClickLeftFocus: focus = " + focus);

        if (listener == null) {
            LogUtils.error(TAG, "setLongClickLeftFocus listener == null");
            return;
        }

        // The cast keeps only the low 8 bits, so 255 is sent as the byte -1 and values from 0 to
        // 127 pass unchanged.
        IConnectManager.getInstance().queryDualSetting((byte) focus, null,
                new ValueCallback<EarStatus>() {
                    @Override
                    public void onSuccess(EarStatus data) {
                        LogUtils.info(TAG, "setLongClickLeftFocus: onSuccess ");
                        // Success is reported as 0 whatever the returned EarStatus holds.
                        listener.onSuccess(0);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.info(TAG, "setLongClickLeftFocus: onFailed ");
                        listener.onFailed(errorCode);
                    }
                });
    }

    /**
     * Right-ear counterpart of getLongClickLeftFocus. A null data object likewise produces no
     * callback.
     */
    public static void getLongClickRightFocus(final InvokeCallback listener) {
        LogUtils.info(TAG, "getLongClickRightFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getLongClickRightFocus listener == null");
            return;
        }

        IConnectManager.getInstance().setFlagSetting(true, new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onSuccess(CallKeyFunctions data) {
                LogUtils.debug(TAG, "getLongClickRightFocus onSuccess = " + GsonHelper
                        .getInstance().toJson(data));
                if (data != null) {
                    listener.onSuccess(data.longPressCode);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getLongClickRightFocus onFailed:" + errorCode);
                listener.onFailed(errorCode);
            }
        });
    }

    /**
     * Same label wrapping as the left version; the listener must be non-null.
     */
    public static void getLongClickRightStrFocus(final InvokeCallback listener) {
        getLongClickRightFocus(new InvokeCallback() {
            @Override
            public void onSuccess(Object object) {
                Integer value = (Integer) object;
                listener.onSuccess(getClickString(value));
            }

            @Override
            public void onFailed(int errorCode) {
                listener.onFailed(errorCode);
            }
        });
    }

    /**
     * Returns the same shared array as the left-ear list.
     */
    public static void getLongClickRightList(InvokeCallback listener) {
        LogUtils.info(TAG, "getLongClickRightList");
        if (listener == null) {
            LogUtils.error(TAG, "getLongClickRightList listener == null");
            return;
        }
        listener.onSuccess(LONG_CLICK_LIST_THOR);
    }

    /**
     * Writes the right long-click code, with the byte placed in the second argument and null in
     * the first.
     */
    public static void setLongClickRightFocus(int focus, final InvokeCallback listener) {
        LogUtils.info(TAG, "setLongClickRightFocus: focus = " + focus);
        if (listener == null) {
            LogUtils.error(TAG, "setLongClickRightFocus listener == null");
            return;
        }

        IConnectManager.getInstance().queryDualSetting(null, (byte) focus,
                new ValueCallback<EarStatus>() {
                    @Override
                    public void onSuccess(EarStatus data) {
                        LogUtils.info(TAG, "setLongClickRightFocus: onSuccess");
                        listener.onSuccess(0);
                    }

                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.info(TAG, "setLongClickRightFocus: onFailed");
                        listener.onFailed(errorCode);
                    }
                });
    }

    /**
     * Reads the Peter long-click function from the property service of the SPP channel.
     */
    public static void getPeterLongClickFocus(final InvokeCallback listener) {
        LogUtils.info(TAG, "getPeterLongClickFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getPeterLongClickFocus listener == null");
            return;
        }

        List<Integer> serviceIndex = new ArrayList<>();
        List<Integer> commandIndex = new ArrayList<>();

        serviceIndex.add(SERVICE_INDEX_PETER_LONG_CLICK);
        // Each list holds one entry, so the request names a single property, service 5 with
        // command 0. The byte value 5 is passed unchanged in the request.
        commandIndex.add(COMMAND_INDEX_PETER_LONG_CLICK);
        // 查询长按功能
        BluetoothSppManager.getInstance().getChannel().getPropertyService().getProperty(serviceIndex, commandIndex,
                (byte) 5, new RequestCallback<ItemList>() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.error(TAG,
                                "getPeterLongClickFocus failed, errorCode=" + errorCode);
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(ItemList response) {
                        // A null response or item list ends the call without notifying the
                        // listener, so the caller sees neither success nor failure.
                        if (response == null || response.getItems() == null) {
                            LogUtils.error(TAG,
                                    "getPeterLongClickFocus propertyResult or PropertyInfoList is null");
                            return;
                        }

                        List<BlockInfo> items = response.getItems();
                        LogUtils.info(TAG, "getPeterLongClickFocus getProperty onSuccess "
                                + GsonHelper.getInstance().toJson(items));

                        // The listener is called only when exactly one item comes back. With zero
                        // or several items the listener gets no callback at all.
                        if (items.size() == 1) {
                            // The mode of the single returned block is the function code that the
                            // listener receives.
                            int commandId = items.get(0).getMode();
                            listener.onSuccess(commandId);
                        }
                    }
                });
    }

    /**
     * Returns the shared PETER_LONG_CLICK_LIST array synchronously; a null listener is logged and
     * ignored.
     */
    public static void getPeterLongClickList(InvokeCallback listener) {
        if (listener == null) {
            LogUtils.info(TAG, "getPeterLongClickList listener == null");
            return;
        }

        LogUtils.info(TAG, "getPeterLongClickList");
        listener.onSuccess(PETER_LONG_CLICK_LIST);
    }

    /**
     * Writes a Peter long-click code as service 5, command 0. The listener is not null-checked and
     * must be non-null, and success delivers null instead of a value.
     */
    public static void setPeterLongClickFocus(int focus, final InvokeCallback listener) {
        LogUtils.info(TAG, "setPeterLongClickFocus value = " + focus);

        BluetoothSppManager.getInstance().getChannel().getPropertyService().setProperty(
                SERVICE_INDEX_PETER_LONG_CLICK, COMMAND_INDEX_PETER_LONG_CLICK,
                focus, new RequestCallback<BaseState>() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.error(TAG,
                                "setPeterLongClickFocus failed, errorCode=" + errorCode);
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseState response) {
                        LogUtils.error(TAG, "setPeterLongClickFocus succeess");
                        listener.onSuccess(null);
                    }
                });
    }

    /**
     * Reads the Peter in-call double-click function with the same request shape as
     * getPeterLongClickFocus.
     */
    public static void getPeterDoubleClickInCallFocus(final InvokeCallback listener) {
        LogUtils.info(TAG, "getPeterDoubleClickInCallFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getPeterDoubleClickInCallFocus listener == null");
            return;
        }

        List<Integer> serviceIndex = new ArrayList<>();
        List<Integer> commandIndex = new ArrayList<>();
        // 查询通话中双击功能
        serviceIndex.add(SERVICE_INDEX_PETER_DOUBLE_CLICK_INCALL);
        commandIndex.add(COMMAND_INDEX_PETER_DOUBLE_CLICK_INCALL);
        // The request names service 6 with command 1 and passes the same byte value 5 as the
        // long-click getter.
        BluetoothSppManager.getInstance().getChannel().getPropertyService().getProperty(serviceIndex, commandIndex,
                (byte) 5, new RequestCallback<ItemList>() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.error(TAG,
                                "getPeterDoubleClickInCallFocus failed, errorCode=" + errorCode);
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(ItemList response) {
                        // As in the long-click getter, a missing response or item list returns
                        // without notifying the listener.
                        if (response == null || response.getItems() == null) {
                            LogUtils.error(TAG,
                                    "getPeterDoubleClickInCallFocus propertyResult or PropertyInfoList is null");
                            return;
                        }

                        List<BlockInfo> items = response.getItems();
                        LogUtils.info(TAG, "getPeterDoubleClickInCallFocus getProperty onSuccess "
                                + GsonHelper.getInstance().toJson(items));

                        // As in the long-click getter, only a single returned item reaches the
                        // listener. Other sizes produce no callback.
                        if (items.size() == 1) {
                            // The mode of the single block is forwarded as the current in-call
                            // double-click code.
                            int commandId = items.get(0).getMode();
                            listener.onSuccess(commandId);
                        }
                    }
                });
    }

    /**
     * Writes the in-call double-click code as service 6, command 1. The listener must be non-null,
     * and success delivers null.
     */
    public static void setPeterDoubleClickInCallFocus(int focus, final InvokeCallback listener) {
        LogUtils.info(TAG, "setPeterDoubleClickInCallFocus value = " + focus);
        BluetoothSppManager.getInstance().getChannel().getPropertyService().setProperty(
                SERVICE_INDEX_PETER_DOUBLE_CLICK_INCALL, COMMAND_INDEX_PETER_DOUBLE_CLICK_INCALL, focus,
                new RequestCallback<BaseState>() {
                    @Override
                    public void onFailed(int errorCode) {
                        LogUtils.error(TAG,
                                "setPeterDoubleClickInCallFocus failed, errorCode=" + errorCode);
                        listener.onFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(BaseState response) {
                        LogUtils.error(TAG, "setPeterDoubleClickInCallFocus succeess");
                        listener.onSuccess(null);
                    }
                });
    }

    /**
     * Returns the shared in-call choices array synchronously; a null listener is logged and
     * ignored.
     */
    public static void getPeterDoubleClickInCallList(InvokeCallback listener) {
        if (listener == null) {
            LogUtils.info(TAG, "getPeterDoubleClickInCallList listener == null");
            return;
        }

        LogUtils.info(TAG, "getPeterDoubleClickInCallList");
        listener.onSuccess(PETE_RDOUBLE_CLICK_INCALL_LIST);
    }
}
