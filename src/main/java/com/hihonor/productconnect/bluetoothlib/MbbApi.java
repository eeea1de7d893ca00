/*
 * Exposes headset settings as callback-style getters and setters. Each one takes an InvokeCallback
 * that gets either onSuccess with a converted value or onFailed with an error code. Most calls
 * build a RequestCallback or ValueCallback that unwraps the device reply, then hand it to a
 * BluetoothSppManager channel or to IConnectManager. A few answer at once from constant arrays,
 * Settings.Global or PackageStateStore, and the execute methods only start activities. Setting
 * double connect chains getDoubleConnect, getAnotherDeviceName, an optional confirmation dialog
 * and setDoubleSwitch across thread pools and the main thread.
 */
package com.hihonor.productconnect.bluetoothlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.hihonor.commonutils.ActivityStackManager;
import com.hihonor.commonutils.AppContext;
import com.hihonor.commonutils.BluetoothUtils;
import com.hihonor.commonutils.DeviceInfoHolder;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.commonutils.ThreadPoolHolder;
import com.hihonor.productconnect.MbbApiHelper;
import com.hihonor.productconnect.R;

import callback.InvokeCallback;
import callback.ValueCallback;
import devicemanager.DeviceManager;
import app.headset.SelnoNorManager;
import entity.HeartRateInfo;
import entity.RecordInfo;
import app.model.CodeHolder;
import app.model.StateItem;
import headset.protocol.AncControlInfo;
import headset.protocol.CallKeyFunctions;
import headset.protocol.DeviceInfo2;
import headset.protocol.EarStatus;
import headset.protocol.MediaKeyFunctions;
import protocol.TripleClickFunctions;
import headset.protocol.WearTimeNotifyResult;
import callback.RequestCallback;
import state.BaseState;
import app.config.ReflectCallHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

/**
 * mbb api
 */
public class MbbApi {
    /**
     * Package-private, because AnotherDeviceNameCallback also logs under this tag.
     */
    static final String TAG = "MbbApi";

    /**
     * Each execute method passes one of these activity names to setClassName with a fixed package.
     * A renamed target class breaks the launch at runtime, not at compile time.
     */
    private static final String DEVICE_INFO_ACTIVITY =
        "com.hihonor.productfeature.newear.moresettings.NewEarDeviceInfoActivity";

    private static final String DOWNLOAD_TIPS_ACTIVITY =
        "com.hihonor.productfeature.basefeature.netswitch.BaseDownLoadSwitchActivity";

    /**
     * Shared by executeDoubleClickLeft and executeDoubleClickRight. Only the isNoiseLeft extra
     * tells the two launches apart.
     */
    private static final String DOUBLE_CLICK_NOISE_ACTIVITY =
            "com.hihonor.productfeature.newear.evnedex.iron.IronDoubleClickDialogActivity";

    /**
     * Sentinel -1 with three uses. It is getState's result when fewer than two noise modes are
     * chosen. It marks the wear-detection state as unknown. It is also the error code given to
     * onFailed when no double-tap list can be built.
     */
    private static final int DEFAULT_VALUE = -1;

    /**
     * The order is significant: setSyvaRoLoopFocus reads index 0, 1 and 2 as the cancel,
     * trans and close flags. The whole array is also the loop reported for ANC code 2.
     */
    private static final int[] NOISE_LIST = new int[]{0, 1, 2};

    /**
     * getLongTapFunctionList returns this array unchanged and never asks the device, so the
     * long-tap choices offered to callers are fixed here.
     */
    private static final int[] LONG_CLICK_LIST = new int[]{10, 255};

    /**
     * getTrippleTapList returns this array unchanged, also without a device query.
     */
    private static final int[] TRIPPLE_CLICK_LIST = new int[]{0, 9, 255};

    /**
     * get the smart connect function state
     *
     * @param listener listener
     */
    public void getSmartConnect(InvokeCallback listener) {
        LogUtils.info(TAG, "getSmartConnect");
        if (listener == null) {
            LogUtils.error(TAG, "getSmartConnect listener null");
            return;
        }
        // Uses the default channel. The overload below sends the same query to the channel chosen
        // by MAC. A null reply is dropped, and the listener then gets no callback.
        RequestCallback<CodeHolder> callback =
            new RequestCallback<CodeHolder>() {

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "getSmartConnect onFailed = " + errorCode);
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(CodeHolder object) {
                    LogUtils.debug(TAG, "getSmartConnect onSuccess");
                    // Returning here leaves the listener with neither onSuccess nor onFailed.
                    if (object == null) {
                        return;
                    }
                    // With the feature disabled, the code from the device is ignored and the flag
                    // kept by SelnoNorManager is reported. setSmartConnect writes that same
                    // flag in this mode. Otherwise code 1 means on and any other code means off.
                    if (SelnoNorManager.getInstance().isFeatureDisabled()) {
                        boolean isSupport = SelnoNorManager.getInstance().isSmartConnectSupported();
                        listener.onSuccess(isSupport);
                    } else {
                        listener.onSuccess(object.getCode() == 1);
                    }
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().querySmartConnect(callback);
    }

    /**
     * get the smart connect function state by bluetooth mac
     *
     * @param btDeviceMac btDeviceMac
     * @param listener    listener
     */
    public void getSmartConnect(String btDeviceMac, InvokeCallback listener) {
        LogUtils.info(TAG, "getSmartConnectByMac");
        // Unlike the no-argument overload, this one also rejects an empty MAC, and again makes no
        // callback.
        if (listener == null || TextUtils.isEmpty(btDeviceMac)) {
            LogUtils.error(TAG, "getSmartConnectByMac params illegal");
            return;
        }

        RequestCallback<CodeHolder> callback =
            new RequestCallback<CodeHolder>() {

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "getSmartConnectByMac onFailed = " + errorCode);
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(CodeHolder object) {
                    if (object == null) {
                        return;
                    }
                    LogUtils.info(TAG, "getSmartConnectByMac onSuccess:" + object.getCode());
                    if (SelnoNorManager.getInstance().isFeatureDisabled()) {
                        boolean isSupport = SelnoNorManager.getInstance().isSmartConnectSupported();
                        listener.onSuccess(isSupport);
                    } else {
                        listener.onSuccess(object.getCode() == 1);
                    }
                }
            };
        // getChannel(btDeviceMac) sends the query to the channel for that device instead of the
        // default one.
        BluetoothSppManager.getInstance().getChannel(btDeviceMac).getAdvancedFeature().querySmartConnect(callback);
    }

    /**
     * Linear scan that returns false for an empty array; duplicates make no difference.
     * setSyvaRoLoopFocus uses it to test each of the three noise modes.
     */
    private static boolean contains(int[] array, int value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i] == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * start the about device activity
     *
     * @param context context
     */
    public static void executeAboutDevice(Context context) {
        LogUtils.info(TAG, "executeAboutDevice");
        if (context == null) {
            LogUtils.error(TAG, "executeAboutDevice context null");
            return;
        }
        // The Intent names its target by explicit package and class and carries no extras.
        Intent intent = new Intent();
        intent.setClassName("com.hihonor.audioaccessorymanager", DEVICE_INFO_ACTIVITY);
        // A context that is not an Activity has no task to start into, and Android requires
        // FLAG_ACTIVITY_NEW_TASK when startActivity is called from one. An Activity context starts
        // the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If the target activity is not installed, startActivity throws ActivityNotFoundException,
        // which is not caught here.
        context.startActivity(intent);
    }

    /**
     * execute double click left
     *
     * @param context context
     */
    public static void executeDoubleClickLeft(Context context) {
        LogUtils.info(TAG, "executeDoubleClickLeft");
        if (context == null) {
            LogUtils.error(TAG, "executeDoubleClickLeft context null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.hihonor.audioaccessorymanager", DOUBLE_CLICK_NOISE_ACTIVITY);
        // executeDoubleClickRight puts false here and otherwise sends the same Intent to the same
        // activity.
        intent.putExtra("isNoiseLeft", true);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * execute double click right
     *
     * @param context context
     */
    public static void executeDoubleClickRight(Context context) {
        LogUtils.info(TAG, "executeDoubleClickRight");
        if (context == null) {
            LogUtils.error(TAG, "executeDoubleClickRight context null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.hihonor.audioaccessorymanager", DOUBLE_CLICK_NOISE_ACTIVITY);
        intent.putExtra("isNoiseLeft", false);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * start the download tips activity
     *
     * @param context context
     */
    public static void executeDownloadTips(Context context) {
        LogUtils.info(TAG, "executeDownloadTips");
        if (context == null) {
            LogUtils.error(TAG, "executeDownloadTips context null");
            return;
        }
        Intent intent = new Intent();
        intent.setClassName("com.hihonor.audioaccessorymanager", DOWNLOAD_TIPS_ACTIVITY);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * get another device name
     *
     * @param listener listener
     */
    public static void getAnotherDeviceName(InvokeCallback listener) {
        // Only the record at index 1 is read, and only when its type is 1. Every other reply
        // reports null, which AnotherDeviceNameCallback takes as no other device. A failed query
        // goes to the listener's onFailed.
        RequestCallback<RecordInfo> callback =
            new RequestCallback<RecordInfo>() {
                // Callers must pass a non-null listener, because no null test is made here.
                // onQueryDialog passes an AnotherDeviceNameCallback, and its onFailed forwards the
                // error to the original caller.
                @Override
                public void onFailed(int errorCode) {
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(RecordInfo object) {
                    LogUtils.info(TAG, "getDoubleConnectListInfo success.");
                    List<RecordInfo.Record> recordList = object.getRecordList();
                    if (recordList == null) {
                        listener.onSuccess(null);
                        return;
                    }
                    String anotherDeviceName = null;
                    // The size test keeps get(1) in range. A list with zero or one record reports
                    // null, so the flow goes straight to setDoubleSwitch.
                    if (recordList.size() > 1) {
                        RecordInfo.Record anotherRecord = recordList.get(1);
                        if (anotherRecord.getType() == 1) {
                            anotherDeviceName = anotherRecord.getDeviceName();
                        }
                    }
                    listener.onSuccess(anotherDeviceName);
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().queryDoubleConnectList(callback);
    }

    /**
     * get base sn info
     *
     * @param listener listener
     */
    public static void getBaseSnInfo(InvokeCallback listener) {
        LogUtils.info(TAG, "getBaseSnInfo");
        if (listener == null) {
            LogUtils.error(TAG, "getBaseSnInfo listener null");
            return;
        }
        // Failure is reported to the listener. A null reply gives the listener no callback.
        ValueCallback callback = new ValueCallback<DeviceInfo2>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getBaseSnInfo onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(DeviceInfo2 object) {
                LogUtils.debug(TAG, "getBaseSnInfo onSuccess");
                if (object == null) {
                    LogUtils.error(TAG, "object is null.");
                    return;
                }
                // getDeviceVersion and getFirmwareVersionInfo send the same queryVersion request.
                // They read getDeviceVersion and getDeviceSoftVersion from the same DeviceInfo2
                // reply, where this method reads getDeviceSn.
                listener.onSuccess(object.getDeviceSn());
            }
        };
        IConnectManager.getInstance().queryVersion(callback);
    }

    /**
     * get the device version
     *
     * @param listener listener
     */
    public static void getDeviceVersion(InvokeCallback listener) {
        LogUtils.info(TAG, "getDeviceVersion");
        if (listener == null) {
            LogUtils.error(TAG, "getDeviceVersion listener null");
            return;
        }
        // As in getBaseSnInfo, a null reply leaves the listener without a callback.
        ValueCallback callback = new ValueCallback<DeviceInfo2>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "DeviceVersion onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(DeviceInfo2 object) {
                LogUtils.debug(TAG, "getDeviceVersion onSuccess");
                if (object == null) {
                    LogUtils.error(TAG, "object is null.");
                    return;
                }
                listener.onSuccess(object.getDeviceVersion());
            }
        };
        IConnectManager.getInstance().queryVersion(callback);
    }

    /**
     * get HnMediakey double click left function
     *
     * @param listener listener
     */
    public static void getDoubleClickLeftFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleClickLeftFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getDoubleClickLeftFocus listener == null");
            return;
        }
        // The left side is read from shortPressCode. getDoubleClickRightFocus reads longPressCode
        // from the same kind of reply. Either code becomes a display string through
        // getDoubleClickStr, so the listener gets a String and not an int.
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleClickLeftString onFailed:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleClickLeftString onSuccess");
                // A null reply produces no callback at all.
                if (mediaKeyFunctions != null) {
                    String functionString = getDoubleClickStr(mediaKeyFunctions.shortPressCode);
                    listener.onSuccess(functionString);
                }
            }
        };
        // The MediaKeyFunctions reply comes from setBooleanSetting(true, ...). All the
        // double-click and double-tap getters use this same call.
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * Returns Optional.empty for a null reply or for a null or empty supported-code array. The two
     * double-tap list getters turn an empty result into onFailed(-1).
     */
    private static Optional<int[]> getDoubleClickList(MediaKeyFunctions mediaKeyFunctions) {
        if (mediaKeyFunctions == null) {
            return Optional.empty();
        }
        byte[] list = mediaKeyFunctions.getSupportedCodes();
        if (list == null || list.length == 0) {
            LogUtils.debug(TAG, "getDoubleClickList null");
            return Optional.empty();
        }
        List<Integer> intList = new ArrayList<>();
        for (int i = 0; i < list.length; i++) {
            // The & 0xff mask reads each byte as unsigned, so codes above 127 keep their value.
            // For example, bytes {1, -1} become [1, 255], which matches the 255 case in
            // getDoubleClickStr.
            intList.add(list[i] & 0xff);
        }
        // ReflectCallHelper.toOptionalIntArray converts the boxed list to int[] and decides
        // whether the Optional is empty.
        return ReflectCallHelper.toOptionalIntArray(intList);
    }

    /**
     * get HnMediakey double click right function
     *
     * @param listener listener
     */
    public static void getDoubleClickRightFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleClickRightFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getDoubleClickRightFocus listener == null");
            return;
        }
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleClickRightFocus onFailed:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleClickRightFocus onSuccess");
                if (mediaKeyFunctions != null) {
                    // The right side reads longPressCode where the left getter reads
                    // shortPressCode.
                    String functionString = getDoubleClickStr(mediaKeyFunctions.longPressCode);
                    listener.onSuccess(functionString);
                }
            }
        };
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * Maps a press code to a localized label. Codes 1, 2, 7 and 0 have their own strings, while
     * 255 and every other code get the no-function string; for example, 7 gives
     * otter_touch_settings_previous. With no application context it returns an empty string
     * instead of throwing.
     */
    private static String getDoubleClickStr(int focus) {
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            LogUtils.error(TAG, "getDoubleClickStr context==null");
            return "";
        }
        String str;
        switch (focus) {
            case 1:
                str = context.getString(
                    R.string.fiji_touch_settings_play_pause
                );
                break;
            case 2:
                str = context.getString(
                    R.string.otter_touch_settings_next
                );
                break;
            case 7:
                str = context.getString(
                    R.string.otter_touch_settings_previous
                );
                break;
            case 0:
                str = context.getString(R.string.roc_press_description2);
                break;
            // 255 has its own case but the same string as the default, so dropping the case would
            // not change any result.
            case 255:
                str = context.getString(R.string.fiji_touch_settings_no_function);
                break;
            default:
                str = context.getString(R.string.fiji_touch_settings_no_function);
                break;
        }
        return str;
    }

    /**
     * get the double connect function state
     *
     * @param listener listener
     */
    public static void getDoubleConnect(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleConnect");
        if (listener == null) {
            LogUtils.error(TAG, "getDoubleConnect listener null");
            return;
        }
        // Reads getDoubleConnectState from the reply: 1 reports true and any other value reports
        // false. setDoubleConnect uses this result to choose between the dialog path and a direct
        // write.
        RequestCallback<HeartRateInfo> callback =
            new RequestCallback<HeartRateInfo>() {
                @Override
                public void onFailed(int errorCode) {
                    LogUtils.debug(TAG, "getDoubleConnect failed");
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(HeartRateInfo object) {
                    LogUtils.debug(TAG, "getDoubleConnect onSuccess" + object.getDoubleConnectState());
                    listener.onSuccess(object.getDoubleConnectState() == 1);
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().queryDoubleConnect(callback);
    }

    /**
     * get music left double tap function
     *
     * @param listener listener
     */
    public static void getDoubleTapLeftFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleTapLeftFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getDoubleTapLeftFocus listener == null");
            return;
        }
        // Unlike getDoubleClickLeftFocus, this reports the raw shortPressCode as an int and not a
        // label. A null reply gives no callback.
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleTapLeftFocus onFailed " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleTapLeftFocus onSuccess");
                if (mediaKeyFunctions != null) {
                    int function = mediaKeyFunctions.shortPressCode;
                    listener.onSuccess(function);
                }
            }
        };
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * get music left double tap function list
     *
     * @param listener listener
     */
    public static void getDoubleTapLeftList(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleTapLeftList");
        if (listener == null) {
            LogUtils.info(TAG, "getDoubleTapLeftList listener == null");
            return;
        }
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleTapLeftList onFailed " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleTapLeftList onSuccess");
                // An absent list reaches onFailed as -1. Real device error codes arrive through
                // the onFailed override above.
                Optional<int[]> list = getDoubleClickList(mediaKeyFunctions);
                if (list.isPresent()) {
                    listener.onSuccess(list.get());
                } else {
                    listener.onFailed(DEFAULT_VALUE);
                }
            }
        };
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * get music right double tap function
     *
     * @param listener listener
     */
    public static void getDoubleTapRightFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleTapRightFocus");
        if (listener == null) {
            LogUtils.info(TAG, "getDoubleTapRightFocus listener == null");
            return;
        }
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleTapRightFocus fail:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleTapRightFocus onSuccess");
                if (mediaKeyFunctions != null) {
                    // The right side reads longPressCode, like getDoubleClickRightFocus.
                    int function = mediaKeyFunctions.longPressCode;
                    listener.onSuccess(function);
                }
            }
        };
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * get music right double tap function list
     *
     * @param listener listener
     */
    public static void getDoubleTapRightList(InvokeCallback listener) {
        LogUtils.info(TAG, "getDoubleTapRightList");
        if (listener == null) {
            LogUtils.error(TAG, "getDoubleTapRightList listener == null");
            return;
        }
        ValueCallback callback = new ValueCallback<MediaKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getDoubleTapRightList fail:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(MediaKeyFunctions mediaKeyFunctions) {
                LogUtils.debug(TAG, "getDoubleTapRightList onSuccess");
                Optional<int[]> list = getDoubleClickList(mediaKeyFunctions);
                if (list.isPresent()) {
                    listener.onSuccess(list.get());
                } else {
                    listener.onFailed(DEFAULT_VALUE);
                }
            }
        };
        IConnectManager.getInstance().setBooleanSetting(true, callback);
    }

    /**
     * get ear wearing health reminder
     *
     * @param listener listener
     */
    public static void getEarHealth(InvokeCallback listener) {
        LogUtils.info(TAG, "getEarHealth");
        if (listener == null) {
            LogUtils.error(TAG, "getEarHealth listener null");
            return;
        }
        // Reads the ear-health flag over the SPP channel, where getEarHealthState reads a
        // WearTimeNotifyResult through IConnectManager. Code 1 reports true and any other code
        // reports false.
        RequestCallback<CodeHolder> callback =
            new RequestCallback<CodeHolder>() {

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "getEarHealth failed");
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(CodeHolder object) {
                    LogUtils.info(TAG, "getEarHealth onSuccess" + object.getCode());
                    listener.onSuccess(object.getCode() == 1);
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().queryEarHealth(callback);
    }

    /**
     * get the ear wearing health reminder state
     *
     * @param listener listener
     */
    public static void getEarHealthState(InvokeCallback listener) {
        LogUtils.info(TAG, "getEarHealthState");
        if (listener == null) {
            LogUtils.error(TAG, "getEarHealthState listener null");
            return;
        }
        // isOpen from the reply is passed through unchanged. A null reply gives no callback.
        ValueCallback callback = new ValueCallback<WearTimeNotifyResult>() {

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getEarHealthState errorCode= " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(WearTimeNotifyResult object) {
                LogUtils.debug(TAG, "getEarHealthState onSuccess");
                if (object != null) {
                    boolean status = object.isOpen();
                    listener.onSuccess(status);
                }
            }
        };
        IConnectManager.getInstance().queryDeviceStatus(callback);
    }

    /**
     * get current Firmware version
     *
     * @param listener listener
     */
    public static void getFirmwareVersionInfo(InvokeCallback listener) {
        LogUtils.info(TAG, "getFirmwareVersionInfo");
        if (listener == null) {
            LogUtils.info(TAG, "getFirmwareVersionInfo listener null");
            return;
        }
        // As in getBaseSnInfo, a null reply gives the listener no callback.
        ValueCallback callback = new ValueCallback<DeviceInfo2>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getFirmwareVersionInfo onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(DeviceInfo2 object) {
                LogUtils.debug(TAG, "getFirmwareVersionInfo onSuccess");
                if (object == null) {
                    LogUtils.error(TAG, "object is null.");
                    return;
                }
                listener.onSuccess(object.getDeviceSoftVersion());
            }
        };
        IConnectManager.getInstance().queryVersion(callback);
    }

    /**
     * get the smart wear function state
     *
     * @param listener listener
     */
    public static void getIntelligentWear(InvokeCallback listener) {
        LogUtils.info(TAG, "getIntelligentWear");
        if (listener == null) {
            LogUtils.error(TAG, "getIntelligentWear listener null");
            return;
        }
        // Code 1 reports true and any other code reports false. setIntelligentWear writes the same
        // feature as byte 1 or 0.
        RequestCallback<CodeHolder> callback =
            new RequestCallback<CodeHolder>() {

                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "getIntelligentWear failed");
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(CodeHolder object) {
                    LogUtils.info(TAG, "getIntelligentWear onSuccess" + object.getCode());
                    listener.onSuccess(object.getCode() == 1);
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().queryIntelligentWear(callback);
    }

    /**
     * get the long tap function of touch
     *
     * @param listener listener
     */
    public static void getLongTapFunctionFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getLongTapFunctionFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getLongTapFunctionFocus listener == null");
            return;
        }
        // Reads shortPressCode from a CallKeyFunctions reply obtained through
        // setFlagSetting(false, ...) and reports it as a raw int. setLongTapFunctionFocus writes
        // this value.
        ValueCallback callback = new ValueCallback<CallKeyFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getLongTapFunctionFocus onFailed: " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(CallKeyFunctions functions) {
                LogUtils.debug(TAG, "getLongTapFunctionFocus onSuccess");
                if (functions != null) {
                    int focus = functions.shortPressCode;
                    listener.onSuccess(focus);
                }
            }
        };
        IConnectManager.getInstance().setFlagSetting(false, callback);
    }

    /**
     * get the long tap function list of touch
     *
     * @param listener listener
     */
    public static void getLongTapFunctionList(InvokeCallback listener) {
        // No device query is made: the fixed array goes to the listener at once, on the caller's
        // thread.
        if (listener == null) {
            LogUtils.info(TAG, "getLongTapFunctionList listener == null");
            return;
        }
        // Listeners must not write into this array. The static instance itself is passed, and
        // every later call returns the same object.
        listener.onSuccess(LONG_CLICK_LIST);
    }

    /**
     * get the noise loop focus
     *
     * @param listener listener
     */
    public static void getSyvaRoLoopFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getSyvaRoLoopFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getSyvaRoLoopFocus listener == null");
            return;
        }
        // Turns the left ANC control code into the list of modes in the loop, the reverse of
        // getState. Code 1 gives [0, 1], 2 gives all three, 3 gives [0, 2] and 4 gives [1, 2]. Any
        // other code leaves the listener without a callback.
        ValueCallback callback = new ValueCallback<AncControlInfo>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getSyvaRoLoopFocus onFailed: " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(AncControlInfo object) {
                LogUtils.debug(TAG, "getSyvaRoLoopFocus onSuccess");
                // Only the left ANC control value is read.
                int function = object.getLeftAncControl();
                switch (function) {
                    case 1:
                        listener.onSuccess(new int[]{0, 1});
                        break;
                    case 2:
                        // Code 2 hands out the shared NOISE_LIST instance, while codes 1, 3 and 4
                        // build new arrays.
                        listener.onSuccess(NOISE_LIST);
                        break;
                    case 3:
                        listener.onSuccess(new int[]{0, 2});
                        break;
                    case 4:
                        listener.onSuccess(new int[]{1, 2});
                        break;
                    default:
                        break;
                }
            }
        };
        IConnectManager.getInstance().getSyvaRoFunction(callback);
    }

    /**
     * get the noise control loop list
     *
     * @param listener listener
     */
    public static void getSyvaRoLoopList(InvokeCallback listener) {
        if (listener == null) {
            LogUtils.info(TAG, "getSyvaRoLoopList listener == null");
            return;
        }
        // This is the same static NOISE_LIST that getSyvaRoLoopFocus returns for code 2, so
        // listeners must not modify it.
        listener.onSuccess(NOISE_LIST);
    }

    /**
     * get peter double click in call focus
     *
     * @param listener listener
     */
    public static void getPeterDoubleClickInCallFocus(InvokeCallback listener) {
        // The Peter methods pass straight through to MbbApiHelper; this class adds no null test
        // and no logging for them.
        MbbApiHelper.getPeterDoubleClickInCallFocus(listener);
    }

    /**
     * get Peter double click in call list
     *
     * @param listener listener
     */
    public static void getPeterDoubleClickInCallList(InvokeCallback listener) {
        MbbApiHelper.getPeterDoubleClickInCallList(listener);
    }

    /**
     * get Peter long click focus
     *
     * @param listener listener
     */
    public static void getPeterLongClickFocus(InvokeCallback listener) {
        MbbApiHelper.getPeterLongClickFocus(listener);
    }

    /**
     * get Peter long click list
     *
     * @param listener listener
     */
    public static void getPeterLongClickList(InvokeCallback listener) {
        MbbApiHelper.getPeterLongClickList(listener);
    }

    // maps the selected noise modes to the device's loop state code
    private static int getState(boolean noiseCancel, boolean noiseTrans, boolean noiseClose) {
        // At least two modes must be chosen. A single mode or none leaves -1, and
        // setSyvaRoLoopFocus casts that to byte 0xFF. Example: cancel plus close gives 3.
        int state = DEFAULT_VALUE;
        LogUtils.info(TAG, "getState error " + noiseCancel + " " + noiseTrans + " " + noiseClose + " ");
        // The three-mode test has to come first. With all three flags true, each pair test would
        // also match, and the result would be 1 instead of 2.
        if (noiseCancel && noiseTrans && noiseClose) {
            state = 2;
        } else if (noiseCancel && noiseTrans) {
            state = 1;
        } else if (noiseCancel && noiseClose) {
            state = 3;
        } else if (noiseTrans && noiseClose) {
            state = 4;
        }
        return state;
    }

    /**
     * get the triple tap function
     *
     * @param listener listener
     */
    public static void getTrippleTapFocus(InvokeCallback listener) {
        LogUtils.info(TAG, "getTrippleTapFocus");
        if (listener == null) {
            LogUtils.error(TAG, "getTrippleTapFocus listener == null");
            return;
        }
        // Only shortPressCode is reported, although setTrippleTapFocus writes one value to both
        // positions.
        ValueCallback callback = new ValueCallback<TripleClickFunctions>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "getTripleClickFunction onFailed:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(TripleClickFunctions functions) {
                LogUtils.debug(TAG, "getTripleClickFunction onSuccess");
                if (functions != null) {
                    LogUtils.debug(TAG, "getTripleClickFunction onSuccess left = " + functions.shortPressCode);
                    listener.onSuccess(functions.shortPressCode);
                }
            }
        };
        IConnectManager.getInstance().setFlag(true, callback);
    }

    /**
     * get the triple tap function list
     *
     * @param listener listener
     */
    public static void getTrippleTapList(InvokeCallback listener) {
        LogUtils.info(TAG, "getTrippleTapList");
        if (listener == null) {
            LogUtils.error(TAG, "getTrippleTapList listener == null");
            return;
        }
        // Answers at once from the static array, with no device query; every call gets the same
        // instance.
        listener.onSuccess(TRIPPLE_CLICK_LIST);
    }

    /**
     * Starts the confirmation branch of setDoubleConnect. The name lookup result goes to
     * AnotherDeviceNameCallback, which either shows the dialog or calls setDoubleSwitch with this
     * isOpen and listener.
     */
    private static void onQueryDialog(boolean isOpen, InvokeCallback listener) {
        getAnotherDeviceName(new AnotherDeviceNameCallback(isOpen, listener));
    }

    /**
     * set the double connect function
     *
     * @param isOpen   open
     * @param listener callback
     */
    public static void setDoubleConnect(boolean isOpen, InvokeCallback listener) {
        LogUtils.info(TAG, "setDoubleConnect");
        if (listener == null) {
            LogUtils.error(TAG, "setDoubleConnect listener null");
            return;
        }
        // The current switch state chooses the path. If double connect is already on, the other
        // device's name is looked up and the user may be asked. If it is off, the new value is
        // written at once. The requested isOpen does not affect which path is taken.
        InvokeCallback callback = new InvokeCallback() {
            private void handleSwitchState(Boolean getDoubleConnectSwitchState) {
                LogUtils.info(TAG,
                    "setDoubleConnect getDoubleConnect switch is:" + getDoubleConnectSwitchState + " thread  = "
                        + Thread.currentThread());
                if (getDoubleConnectSwitchState) {
                    onQueryDialog(isOpen, listener);
                } else {
                    setDoubleSwitch(isOpen, listener);
                }
            }

            @Override
            public void onFailed(int errorCode) {
                // A failed state read ends the flow and is reported to the original listener.
                LogUtils.info(TAG, "setDoubleConnect getDoubleConnect switch failed.");
                listener.onFailed(errorCode);
            }

            @Override
            public void onSuccess(Object object) {
                // The cast expects the Boolean that getDoubleConnect delivers through onSuccess.
                Boolean getDoubleConnectSwitchState = (Boolean) object;
                // The rest of the flow runs on getPool5, away from the thread that delivered the
                // reply. setDoubleSwitch then moves the write itself to getPool3.
                ThreadPoolHolder.getPool5().execute(() -> {
                    handleSwitchState(getDoubleConnectSwitchState);
                });
            }
        };
        getDoubleConnect(callback);
    }

    /**
     * Also called by AnotherDeviceNameCallback and by the dialog's positive button. The write
     * always runs on getPool3, and isOpen goes to the device as 1 or 0.
     */
    static void setDoubleSwitch(boolean isOpen, InvokeCallback listener) {
        ThreadPoolHolder.getPool3().execute(() -> {
            LogUtils.info(TAG, "setDoubleConnect thread = " + Thread.currentThread());
            RequestCallback request = new RequestCallback<BaseState>() {
                @Override
                public void onFailed(int errorCode) {
                    LogUtils.debug(TAG, "setDoubleConnect failed");
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(BaseState object) {
                    LogUtils.debug(TAG, "setDoubleConnect onSuccess");
                    // The BaseState reply is not inspected, so any successful reply reports TRUE.
                    listener.onSuccess(Boolean.TRUE);
                }
            };
            BluetoothSppManager.getInstance().getChannel().getAdvancedFeature()
                .setDoubleConnect((isOpen ? 1 : 0), request);
        });
    }

    /**
     * set the left focus of music double tap
     *
     * @param focus    focus
     * @param listener callback
     */
    public static void setDoubleTapLeftFocus(int focus, InvokeCallback listener) {
        LogUtils.info(TAG, "setDoubleTapLeftFocus: focus = " + focus);
        if (listener == null) {
            LogUtils.error(TAG, "setDoubleTapLeftFocus listener == null");
            return;
        }
        // The int -1 becomes null, not byte 0xFF, so queryWithResult gets null in the first
        // position. Other values are narrowed to a byte: 255 becomes -1 and 300 becomes 44. Only
        // the int -1 produces null.
        Byte focusByte = focus == -1 ? null : (byte) focus;
        ValueCallback callback = new ValueCallback<EarStatus>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setDoubleTapLeftFocus fail:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(EarStatus object) {
                LogUtils.debug(TAG, "setDoubleTapLeftFocus onSuccess ");
                if (object != null) {
                    int status = object.status;
                    // Only status 0 counts as success here; the right-side setter waits for 2. Any
                    // other status, or a null reply, ends without a callback.
                    if (status == 0) {
                        listener.onSuccess(status);
                    }
                }
            }
        };
        IConnectManager.getInstance().queryWithResult(focusByte, null, callback);
    }

    /**
     * set the right focus of music double tap
     *
     * @param focus    focus
     * @param listener callback
     */
    public static void setDoubleTapRightFocus(int focus, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.info(TAG, "setDoubleTapRightFocus listener == null");
            return;
        }
        LogUtils.info(TAG, "setDoubleTapRightFocus: focus = " + focus);
        Byte focusByte = focus == -1 ? null : (byte) focus;
        ValueCallback callback = new ValueCallback<EarStatus>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setDoubleTapRightFocus fail:" + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(EarStatus object) {
                LogUtils.debug(TAG, "setDoubleTapRightFocus: onSuccess ");
                if (object != null) {
                    int status = object.status;
                    if (status == 2) {
                        listener.onSuccess(status);
                    }
                }
            }
        };
        // The right side passes null first and the focus second, the mirror of the left setter.
        IConnectManager.getInstance().queryWithResult(null, focusByte, callback);
    }

    /**
     * set ear wearing health reminder
     *
     * @param isOpen   isOpen
     * @param listener listener
     */
    public static void setEarHealthState(boolean isOpen, InvokeCallback listener) {
        LogUtils.info(TAG, "setEarHealthState");
        if (listener == null) {
            LogUtils.error(TAG, "setEarHealthState listener null");
            return;
        }
        // Writes 1 or 0 through queryFeatureValue. The listener gets true only when the returned
        // integer equals 100000; any other value reports false, not a failure.
        ValueCallback callback = new ValueCallback<Integer>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setEarHealthState errorCode= " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(Integer object) {
                LogUtils.debug(TAG, "setEarHealthState onSuccess");
                listener.onSuccess(object.intValue() == 100000);
            }
        };
        IConnectManager.getInstance().queryFeatureValue(isOpen ? 1 : 0, callback);
    }

    /**
     * set the long tap function of touch
     *
     * @param focus    focus
     * @param listener listener
     */
    public static void setLongTapFunctionFocus(int focus, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.info(TAG, "setLongTapFunctionFocus listener == null");
            return;
        }
        LogUtils.info(TAG, "setLongTapFunctionFocus: focus = " + focus);
        // Uses the same -1-to-null rule as the double-tap setters, with the value in the first
        // position of queryDualSetting.
        Byte focusByte = focus == -1 ? null : (byte) focus;
        ValueCallback callback = new ValueCallback<EarStatus>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setLongTapFunctionFocus fail " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(EarStatus object) {
                LogUtils.debug(TAG, "setLongTapFunctionFocus onSuccess");
                if (object != null) {
                    int status = object.status;
                    // Success requires status 0 and reports null, not the status.
                    if (status == 0) {
                        listener.onSuccess(null);
                    }
                }
            }
        };
        IConnectManager.getInstance().queryDualSetting(focusByte, null, callback);
    }

    /**
     * set the noise control loop focus
     *
     * @param focusId  focusId
     * @param listener listener
     */
    public static void setSyvaRoLoopFocus(int[] focusId, InvokeCallback listener) {
        if (listener == null || focusId == null) {
            LogUtils.error(TAG, "setSyvaRoLoopFocus null");
            return;
        }
        LogUtils.info(TAG, "setSyvaRoLoopFocus: focus = " + Arrays.toString(focusId));
        // Each mode is found by searching focusId, so order, duplicates and unknown values make no
        // difference. For example, [2, 1, 5] sets trans and close, and getState returns 4.
        boolean noiseCancel = contains(focusId, NOISE_LIST[0]);
        boolean noiseTrans = contains(focusId, NOISE_LIST[1]);
        boolean noiseClose = contains(focusId, NOISE_LIST[2]);
        int focus = getState(noiseCancel, noiseTrans, noiseClose);
        ValueCallback callback = new ValueCallback<Integer>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setSyvaRoLoopFocus onFailed: " + errorCode);
                listener.onFailed(errorCode);
            }

            // The returned Integer is ignored, so any successful reply reports null.
            @Override
            public void handleSuccess(Integer result) {
                LogUtils.debug(TAG, "setSyvaRoLoopFocus onSuccess: ");
                listener.onSuccess(null);
            }
        };
        IConnectManager.getInstance().setSyvaRoFunction((byte) focus, null, callback);
    }

    /**
     * Has no listener; both outcomes are only logged.
     */
    private void setVelveNexDetectionToEar(boolean isOpen) {
        RequestCallback callback = new RequestCallback<Integer>() {

            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setVelveNexDetectionToEar onFailed = " + errorCode);
            }

            @Override
            public void handleSuccess(Integer object) {
                LogUtils.debug(TAG, "setVelveNexDetectionToEar onSuccess = " + object);
            }
        };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().setVelveNexDetection(isOpen, callback);
    }

    /**
     * set the triple tap function
     *
     * @param focus    focus
     * @param listener listener
     */
    public static void setTrippleTapFocus(int focus, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setTrippleTapFocus listener == null");
            return;
        }
        LogUtils.info(TAG, "setTrippleTapFocus: focus = " + focus);
        // The same narrowed byte is sent as both arguments, so 255 goes out as -1 twice. Unlike
        // the other setters, -1 is not turned into null here.
        DeviceManager deviceManager = BluetoothSppManager.getInstance().getChannel().getDeviceManager();
        deviceManager.setTripleClickFunction((byte) focus, (byte) focus, success -> {
            LogUtils.debug(TAG, "setTrippleTapFocus: onSuccess");
            StateItem stateItem = success;
            // The listener hears only of a non-null StateItem with state 0, and then receives 0.
            // This lambda has no path that calls onFailed.
            if (stateItem != null && stateItem.getState() == 0) {
                listener.onSuccess(stateItem.getState());
            }
        });
    }

    static void showDialog(boolean isOpen, InvokeCallback listener, String deviceName) {
        // Called from ShowDialogTask on the main looper, because the dialog has to be built and
        // shown on the UI thread. It needs the top activity as its context; with no activity it
        // returns, and the listener gets no callback.
        Context context = ActivityStackManager.getInstance().getTopActivity();
        if (context == null) {
            LogUtils.debug(TAG, "AudioCustomDialog activity is null.");
            return;
        }
        // The theme is looked up by name at runtime. getIdentifier returns 0 when the theme does
        // not exist, and AlertDialog.Builder then uses the context's default alert dialog theme.
        int themeId = context.getResources().getIdentifier("androidhnext:style/Theme.Magic.Dialog.Alert", null, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, themeId);
        builder.setTitle(context.getResources().getString(R.string.double_connect_dialog_title));
        // The device name fills the format argument of double_connect_dialog_text.
        builder.setMessage(context.getString(R.string.double_connect_dialog_text, deviceName));
        builder.setNegativeButton(context.getResources().getString(R.string.base_cancel),
            (dialogInterface, which) -> {
                dialogInterface.dismiss();
                // Cancelling reports onFailed(0) and sends nothing to the device.
                listener.onFailed(0);
            });
        builder.setPositiveButton(context.getResources().getString(R.string.base_none),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming writes the requested value through setDoubleSwitch, which reports
                    // the result to the same listener.
                    setDoubleSwitch(isOpen, listener);
                    dialog.dismiss();
                }
            });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * get the smart voice check box
     *
     * @param listener listener
     */
    public void getSmartVoiceState(InvokeCallback listener) {
        LogUtils.info(TAG, "getSmartVoiceState");
        if (listener == null) {
            LogUtils.error(TAG, "getSmartVoiceState listener null");
            return;
        }
        // Reads the global setting as a string. A missing or empty value reports TRUE. Otherwise
        // Boolean.parseBoolean decides, so only "true" in any letter case gives true, and "1"
        // gives false.
        String voiceCheck = Settings.Global.getString(AppContext.getInstance().getContext().getContentResolver(),
            "bluetooth_toggle_intelligent_voice");
        LogUtils.info(TAG, "smartvoicecheck" + voiceCheck);
        if (!TextUtils.isEmpty(voiceCheck)) {
            listener.onSuccess(Boolean.parseBoolean(voiceCheck));
        } else {
            listener.onSuccess(Boolean.TRUE);
        }
    }

    /**
     * get the smart voice function state
     *
     * @param listener listener
     */
    public void getVoiceWakeUp(InvokeCallback listener) {
        LogUtils.info(TAG, "getVoiceWakeUp");
        if (listener == null) {
            LogUtils.error(TAG, "getVoiceWakeUp listener null");
            return;
        }
        // Code 1 reports true and any other code reports false. A null reply gives no callback.
        // setVoiceWakeUp writes the same feature.
        RequestCallback<CodeHolder> callback =
            new RequestCallback<CodeHolder>() {
                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "getVoiceWakeUp onFailed = " + errorCode);
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(CodeHolder object) {
                    LogUtils.debug(TAG, "getVoiceWakeUp onSuccess");
                    if (object == null) {
                        return;
                    }
                    listener.onSuccess(object.getCode() == 1);
                }
            };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().queryVoiceWakeUp(callback);
    }

    /**
     * get the wearing detection state
     *
     * @param listener listener
     */
    public void getWearDetectionState(InvokeCallback listener) {
        LogUtils.info(TAG, "getWearDetectionState");
        if (listener == null) {
            LogUtils.error(TAG, "getWearDetectionState listener null");
            return;
        }
        int state;
        // The device is built from the value DeviceInfoHolder returns from getFirmwareVersion. The
        // same value, masked, also forms the PackageStateStore key below.
        BluetoothDevice btDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        Class clazz;
        try {
            clazz = Class.forName("com.hihonor.android.bluetooth.BtTwsWearDetectionEx");
            Method method = clazz.getMethod("getTwsWearDetectionSupport", BluetoothDevice.class);
            // The system method is called by reflection and its Integer result is unboxed. Any
            // caught reflection error sets -1, so the stored value is used instead.
            state = (Integer) method.invoke(clazz, btDevice);
            LogUtils.info(TAG, "getTws result:" + state);
        } catch (ClassNotFoundException | InvocationTargetException e) {
            LogUtils.error(TAG, "getWearDetectionState ClassNotFoundException ");
            state = DEFAULT_VALUE;
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "getWearDetectionState NoSuchMethodException ");
            state = DEFAULT_VALUE;
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "getWearDetectionState IllegalAccessException ");
            state = DEFAULT_VALUE;
        }
        // The fallback reads the value that setWearDetectionState stores, and a missing entry
        // comes back as -1.
        if (state == DEFAULT_VALUE) {
            state = PackageStateStore.getValue("wear_detect_state"
                + BluetoothUtils.maskMac(DeviceInfoHolder.getInstance().getFirmwareVersion()), DEFAULT_VALUE);
            LogUtils.info(TAG, "getWearDetectionState from sp : " + state);
        }
        // Both -1 and 0 report false, and any other value reports true. For example, reflection
        // returning 1 gives true, while a reflection failure with nothing stored gives false.
        listener.onSuccess((state != DEFAULT_VALUE && state != 0));
    }

    /**
     * set the ear wearing health reminder
     *
     * @param flag     setting
     * @param listener listener
     */
    public void setEarHealth(boolean flag, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setEarHealth listener null");
            return;
        }
        // Success is reported before the request is sent. A later device failure still goes to
        // onFailed, so the listener can receive both callbacks.
        listener.onSuccess(Boolean.TRUE);
        LogUtils.info(TAG, "setEarHealth: isOpen = " + flag);
        RequestCallback callback = new RequestCallback<Integer>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setEarHealth onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(Integer object) {
                LogUtils.info(TAG, "setEarHealth onSuccess = " + object);
            }
        };
        // flag goes to the device as byte 1 or 0.
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature().setEarHealth((byte) (flag ? 1 : 0), callback);
    }

    /**
     * set the smart wear function state
     *
     * @param setting  setting
     * @param listener listener
     */
    public void setIntelligentWear(boolean setting, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setIntelligentWear listener null");
            return;
        }
        // Follows the same order as setEarHealth: TRUE first, then the write, with only a failure
        // reaching the listener again.
        listener.onSuccess(Boolean.TRUE);
        LogUtils.info(TAG, "setIntelligentWear: isOpen = " + setting);
        RequestCallback callback = new RequestCallback<Integer>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setIntelligentWear onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(Integer object) {
                LogUtils.info(TAG, "setIntelligentWear onSuccess = " + object);
            }
        };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature()
            .setIntelligentWear((byte) (setting ? 1 : 0), callback);
    }

    /**
     * set Peter double click in call focus
     *
     * @param setting  setting
     * @param listener listener
     */
    public void setPeterDoubleClickInCallFocus(int setting, InvokeCallback listener) {
        MbbApiHelper.setPeterDoubleClickInCallFocus(setting, listener);
    }

    /**
     * set Peter long click focus
     *
     * @param setting  setting
     * @param listener listener
     */
    public void setPeterLongClickFocus(int setting, InvokeCallback listener) {
        MbbApiHelper.setPeterLongClickFocus(setting, listener);
    }

    /**
     * set the smart connect function
     *
     * @param isOpen   open
     * @param listener listener
     */
    public void setSmartConnect(boolean isOpen, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setSmartConnect listener null");
            return;
        }
        // Reports TRUE before doing anything else. With the feature disabled, the value is only
        // kept in SelnoNorManager, the flag getSmartConnect reports in that mode. Otherwise it is
        // written to the device, and only a failure reaches the listener again.
        listener.onSuccess(Boolean.TRUE);
        LogUtils.info(TAG, "setSmartConnect: isOpen = " + isOpen);
        if (SelnoNorManager.getInstance().isFeatureDisabled()) {
            SelnoNorManager.getInstance().setSmartConnectSupported(isOpen);
        } else {
            RequestCallback callback = new RequestCallback<BaseState>() {
                @Override
                public void onFailed(int errorCode) {
                    LogUtils.error(TAG, "setSmartConnect onFailed = " + errorCode);
                    listener.onFailed(errorCode);
                }

                @Override
                public void handleSuccess(BaseState object) {
                    LogUtils.info(TAG, "setSmartConnect onSuccess");
                }
            };
            BluetoothSppManager.getInstance().getChannel().getAdvancedFeature()
                .setSmartConnect((isOpen ? 1 : 0), callback);

        }
    }

    /**
     * set the smart voice check box
     *
     * @param isOpen   setting
     * @param listener listener
     */
    public void setSmartVoiceState(boolean isOpen, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setSmartVoiceState listener null");
            return;
        }
        LogUtils.info(TAG, "setSmartVoiceState: isOpen = " + isOpen);
        // Stores "true" or "false", which getSmartVoiceState parses back, and reports the boolean
        // result of Settings.Global.putString. Writing a global setting needs
        // WRITE_SECURE_SETTINGS; without it, putString throws a SecurityException.
        listener.onSuccess(Settings.Global.putString(AppContext.getInstance().getContext().getContentResolver(),
            "bluetooth_toggle_intelligent_voice", String.valueOf(isOpen)));
    }

    /**
     * set the smart voice function state
     *
     * @param flag     setting
     * @param listener listener
     */
    public void setVoiceWakeUp(boolean flag, InvokeCallback listener) {
        if (listener == null) {
            LogUtils.error(TAG, "setVoiceWakeUp listener null");
            return;
        }
        LogUtils.info(TAG, "setVoiceWakeUp: isOpen = " + flag);
        // Unlike setEarHealth, success waits for the device reply and then reports TRUE, whatever
        // Integer comes back.
        RequestCallback callback = new RequestCallback<Integer>() {
            @Override
            public void onFailed(int errorCode) {
                LogUtils.error(TAG, "setVoiceWakeUp onFailed = " + errorCode);
                listener.onFailed(errorCode);
            }

            @Override
            public void handleSuccess(Integer object) {
                LogUtils.debug(TAG, "setVoiceWakeUp onSuccess = " + object);
                listener.onSuccess(Boolean.TRUE);
            }
        };
        BluetoothSppManager.getInstance().getChannel().getAdvancedFeature()
            .setVoiceWakeUp((byte) (flag ? 1 : 0), callback);
    }

    /**
     * set the wearing detection state
     *
     * @param setting  setting
     * @param listener listener
     */
    public void setWearDetectionState(boolean setting, InvokeCallback listener) {
        LogUtils.info(TAG, "setWearDetectionState:" + setting);
        if (listener == null) {
            LogUtils.error(TAG, "setWearDetectionState listener null");
            return;
        }
        BluetoothDevice btDevice =
            BluetoothAdapter.getDefaultAdapter().getRemoteDevice(DeviceInfoHolder.getInstance().getFirmwareVersion());
        Class clazz;
        // Reflection errors are only logged. The value is stored and success is reported whether
        // or not the system call ran.
        try {
            clazz = Class.forName("com.hihonor.android.bluetooth.BtTwsWearDetectionEx");
            Method method = clazz.getMethod("setTwsWearDetectionSupport", BluetoothDevice.class, int.class);
            method.invoke(clazz, btDevice, (setting ? 1 : 0));
            LogUtils.info(TAG, "setTwsWearDetectionSupport result: " + setting);
        } catch (ClassNotFoundException e) {
            LogUtils.error(TAG, "setWearDetectionState ClassNotFoundException ");
        } catch (NoSuchMethodException e) {
            LogUtils.error(TAG, "setWearDetectionState NoSuchMethodException ");
        } catch (IllegalAccessException e) {
            LogUtils.error(TAG, "setWearDetectionState IllegalAccessException ");
        } catch (InvocationTargetException e) {
            LogUtils.error(TAG, "setWearDetectionState InvocationTargetException ");
        }
        // Stored as 1 or 0 under the key that getWearDetectionState reads as its fallback.
        PackageStateStore.putValue(
            "wear_detect_state" + BluetoothUtils.maskMac(DeviceInfoHolder.getInstance()
                .getFirmwareVersion()), setting ? 1 : 0);
        listener.onSuccess(Boolean.TRUE);
    }
}
