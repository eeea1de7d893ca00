package device.report;

/**
 * DeviceInfo
 */
public class DeviceInfo2 {
    /**
     * The firmware version is sent as "requestid" in general events and as "FWV" in other reports.
     */
    private String firmwareVersion;

    private String deviceType;

    /**
     * The tag is hashed before it goes into general events. The reporter finds this object by the
     * current MAC, not by the tag.
     */
    private String deviceTag;

    /**
     * 获取 deviceType
     *
     * @return deviceType
     */
    public String getDeviceType() {
        return deviceType;
    }

    /**
     * 获取 firmwareVersion
     *
     * @return firmwareVersion
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    /**
     * 获取 deviceTag
     *
     * @return deviceTag
     */
    public String getDeviceTag() {
        return deviceTag;
    }

    /**
     * 设置 deviceType
     *
     * @param deviceType deviceType
     */
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * 设置 firmwareVersion
     *
     * @param firmwareVersion firmwareVersion
     */
    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * 设置 deviceTag
     *
     * @param deviceTag deviceTag
     */
    public void setDeviceTag(String deviceTag) {
        this.deviceTag = deviceTag;
    }
}
