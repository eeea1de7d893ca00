/*
 * Stand-in for the iConnect service's DeviceInfo: a watch's address, name, serial number and model.
 */
package com.hihonor.iconnect.wearable.config;

public class DeviceInfo {
    private final String address;
    private final String name;
    private final String sn;
    private final String model;

    public DeviceInfo(String address, String name, String sn, String model) {
        this.address = address;
        this.name = name;
        this.sn = sn;
        this.model = model;
    }
}
