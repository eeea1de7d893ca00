/*
 * Holds the current accessory's identity and support state in one process-wide, lazily created
 * object. Model id, product id, sub-model id and the supported flag live in a CurrentDeviceBean,
 * and the matching accessors here read and write through to it. The name, firmware version,
 * address, connection type and support level are plain fields on this object. Every caller of
 * getInstance shares the same values, so what one component sets is what another later reads.
 */
package com.hihonor.commonutils;

import com.hihonor.commonutils.bean.CurrentDeviceBean;

public class DeviceInfoHolder {
    private static final Object INSTANCE_LOCK = new Object();
    /**
     * Volatile so the double-checked creation in getInstance hands a fully built object to threads
     * that skip the lock.
     */
    private static volatile DeviceInfoHolder instance;
    private int connectionType = -1;
    private String deviceAddress = "";
    private volatile CurrentDeviceBean deviceBean = new CurrentDeviceBean();
    /**
     * deviceName and firmwareVersion stay null until first set, unlike deviceAddress, which starts
     * as "". firmwareVersion holds the (left) MAC and deviceName the right MAC, as MenuHandler sets
     * them; deviceAddress holds the menu version that the Settings app asks with.
     */
    private volatile String deviceName;
    private volatile String firmwareVersion;
    private int supportLevel;

    private DeviceInfoHolder() {
    }

    public static DeviceInfoHolder getInstance() {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                // Checked again under the lock because two threads can both see null at the outer
                // test; only the first to enter creates the instance.
                if (instance == null) {
                    instance = new DeviceInfoHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the shared bean itself, so changes made through the delegating setters below show up
     * in it.
     */
    public CurrentDeviceBean getDeviceBean() {
        return this.deviceBean;
    }

    public String getFirmwareVersion() {
        return this.firmwareVersion;
    }

    public String getDeviceModelId() {
        return this.deviceBean.getDeviceModelId();
    }

    public String getDeviceProductId() {
        return this.deviceBean.getDeviceProductId();
    }

    public int getDeviceSubModelId() {
        return this.deviceBean.getDeviceSubModelId();
    }

    public int getSupportLevel() {
        return this.supportLevel;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceAddress() {
        return this.deviceAddress;
    }

    public void setFirmwareVersion(String str) {
        this.firmwareVersion = str;
    }

    public void setDeviceModelId(String str) {
        this.deviceBean.setDeviceModelId(str);
    }

    public void setDeviceProductId(String str) {
        this.deviceBean.setDeviceProductId(str);
    }

    public void setDeviceSubModelId(int i) {
        this.deviceBean.setDeviceSubModelId(i);
    }

    public void setSupported(boolean z) {
        this.deviceBean.setSupported(z);
    }

    public void setSupportLevel(int i) {
        this.supportLevel = i;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setConnectionType(int i) {
        this.connectionType = i;
    }

    public void setDeviceAddress(String str) {
        this.deviceAddress = str;
    }
}
