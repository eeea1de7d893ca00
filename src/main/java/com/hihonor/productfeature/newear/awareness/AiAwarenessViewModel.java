/*
 * Holds the AI awareness switch state and quit time for the connected Bluetooth device as
 * LiveData, fed from three sources. Construction posts cached values from PackageStateStore, keyed
 * by the device MAC plus a suffix, and then queries the device through the SPP channel's DataApi.
 * Unsolicited packets arrive through a channel listener registered under "AiAw_vm" and removed in
 * onCleared. The setters send a write to the device and post the new value without waiting for the
 * device's answer.
 */
package com.hihonor.productfeature.newear.awareness;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.data.DataApi;
import callback.RequestCallback;
import com.hihonor.commonutils.LogUtils;
import com.hihonor.commonutils.PackageStateStore;
import com.hihonor.productconnect.bluetoothlib.BluetoothSppManager;
import app.model.CodeHolder;
import protocol.frame.PayloadPacket;
import protocol.PacketCodec;
import com.hihonor.commonutils.ByteUtils;

/**
 * AI感知ViewModel类
 *
 */
public class AiAwarenessViewModel extends ViewModel {
    private final MutableLiveData<Integer> quitTime;

    private final MutableLiveData<Boolean> switchState;

    /**
     * Taken once from the current SPP channel at construction; every query and write in this class
     * goes through it.
     */
    private final DataApi repository;

    /**
     * AI感知ViewModel类构造方法
     */
    public AiAwarenessViewModel() {
        switchState = new MutableLiveData<Boolean>();
        quitTime = new MutableLiveData<Integer>();
        repository = BluetoothSppManager.getInstance().getChannel().getDataApi();
        // Registered before loading, so packets that arrive while the queries are pending already
        // update the LiveData.
        registerDeviceListener();
        loadData();
    }

    private void loadQuitTime() {
        // The cached value, 5 when nothing is stored for this MAC, is posted first so the screen
        // has a value before the device answers. postValue keeps only the latest pending value, so
        // a fast device answer can replace it before it is ever shown.
        quitTime.postValue(PackageStateStore.getValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear_time", 5));
        repository.queryQuitTime(
                new RequestCallback<CodeHolder>() {
                    @Override
                    public void onFailure(int i) {
                        LogUtils.error("AiAw_vm", "getAiAwarenessQuitTime failed,"
                        + "errorCode is" + i);
                    }

                    @Override
                    public void onSuccess(CodeHolder t) {
                        LogUtils.info("AiAw_vm", "getAiAwarenessQuitTime success,"
                        + "time=" + t.getCode());
                        quitTime.postValue(t.getCode());
                        // The cache is refreshed only by a successful query.
                        PackageStateStore.putValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear_time", t.getCode());
                    }
                });
    }

    private void loadSwitchState() {
        // The cache stores the state as an int: a missing entry defaults to 0, which maps to
        // false, and any nonzero value maps to true.
        switchState.postValue(PackageStateStore.getValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear", 0) != 0);
        repository.querySwitchState(
                new RequestCallback<CodeHolder>() {
                    @Override
                    public void onFailure(int i) {
                        LogUtils.error("AiAw_vm", "getAiAwarenessSwitch failed, "
                        + "errorCode=" + i);
                    }

                    @Override
                    public void onSuccess(CodeHolder t) {
                        LogUtils.info("AiAw_vm", "getAiAwarenessSwitch success, "
                        + "state=" + t.getCode());
                        switchState.postValue(t.getCode() != 0);
                        PackageStateStore.putValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear", t.getCode());
                    }
                });
    }

    private void loadData() {
        loadSwitchState();
        loadQuitTime();
    }

    private void handleDeviceMessage(PayloadPacket packet) {
        // Only service 0x2b is handled. Command 0x67 carries the quit time and 0x6a the switch
        // state, each parsed from the payload. Unlike query answers, these values are posted but
        // not written to the cache.
        if (packet.getServiceId() == 0x2b) {
            switch (packet.getCommandId()) {
                case 0x67:
                    CodeHolder holder = PacketCodec.parseSwitchFlagOne(packet.getPayload());
                    quitTime.postValue(holder.getCode());
                    break;
                case 0x6a:
                    CodeHolder holder2 = PacketCodec.parseSwitchFlagTwo(packet.getPayload());
                    switchState.postValue(holder2.getCode() != 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void registerDeviceListener() {
        BluetoothSppManager.getInstance().getChannel().registerListener("AiAw_vm", this::handleDeviceMessage);
    }

    @Override
    protected void onCleared() {
        // Uses the same key as registerDeviceListener.
        BluetoothSppManager.getInstance().getChannel().removeListener("AiAw_vm");
        super.onCleared();
    }

    public MutableLiveData<Integer> getQuitTime() {
        return quitTime;
    }

    public MutableLiveData<Boolean> getSwitchState() {
        return switchState;
    }

    /**
     * Posts the time locally right after issuing the write, whatever the device answers. The cache
     * is not updated here; it changes only on the next successful query.
     */
    public void setQuitTime(int time) {
        LogUtils.info("AiAw_vm", "setQuitTime success " + "time = " + time);
        repository.setQuitTime(time,
                new RequestCallback<Integer>() {
                    @Override
                    public void onFailure(int i) {
                        LogUtils.error("AiAw_vm", "setQuitTime failed,"
                        + "errorCode=" + i);
                    }

                    @Override
                    public void onSuccess(Integer t) {
                        LogUtils.info("AiAw_vm", "setQuitTime success");
                    }
                });
        quitTime.postValue(time);
    }

    /**
     * 设置AI感知开关的状态
     *
     * @param isOpen 设置的状态，true为打开，false为关闭
     */
    public void setSwitchState(boolean isOpen) {
        // Sends only when a current value exists and differs from isOpen. This drops the echo from
        // updateAwarenessState, and it also ignores toggles made before the first posted value is
        // dispatched, since getValue stays null until then.
        Object result = switchState.getValue();
        if (result != null && !result.equals(isOpen)) {
            // The state goes out as one byte: 1 for open, 0 for closed. The LiveData is updated
            // right away, while the cache is written only when the device confirms.
            repository.setSwitchState(ByteUtils.intToByte(isOpen ? 1 : 0),
                new RequestCallback<Integer>() {
                    @Override
                    public void onFailure(int i) {
                        LogUtils.error("AiAw_vm", "setAiAwarenessSwitch failed, "
                        + "errorCode=" + i);
                    }

                    @Override
                    public void onSuccess(Integer t) {
                        LogUtils.info("AiAw_vm", "setAiAwarenessSwitch success");
                        PackageStateStore.putValue(BluetoothSppManager.getInstance().getMac() + "sub_smart_wear", isOpen ? 1 : 0);
                    }
                });
            switchState.postValue(isOpen);
        }
    }
}
