/*
 * Holds the identity and version strings reported for a device, filled one field at a time through
 * setters. Only the model, serial number, soft version and device version can be read back through
 * getters. toString prints a fixed block with six fields: bt version, device type, device version,
 * soft version, open-source version and model. It leaves out the hardware version, firmware
 * version, name, serial number, product code, region and uid.
 */
package headset.protocol;

public class DeviceInfo2 {

    /**
     * Each String field starts null and deviceType starts at 0; setters store values exactly as
     * given, with no checks or trimming.
     */
    private String btVersion;
    private int deviceType;
    private String deviceVersion;
    private String hardwareVersion;
    private String firmwareVersion;
    private String deviceSoftVersion;
    private String deviceOpensourceVersion;
    private String deviceName;
    private String deviceModel;
    /**
     * Readable through getDeviceSn but not included in toString.
     */
    private String deviceSn;
    private String productCode;
    private String region;
    private String uid;

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getDeviceSoftVersion() {
        return deviceSoftVersion;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setBtVersion(String version){
        this.btVersion = version;
    }
    public void setHardwareVersion(String hardwareVersion){
        this.hardwareVersion = hardwareVersion;
    }
    public void setProductCode(String productCode){
        this.productCode = productCode;
    }
    public void setFirmwareVersion(String version){
        this.firmwareVersion = version;
    }
    public void setDeviceModel(String devModel){
        this.deviceModel = devModel;
    }
    public void setRegion(String region){
        this.region = region;
    }
    public void setUid(String uid){
        this.uid = uid;
    }
    public void setDeviceOpensourceVersion(String openSourceVerison){
        this.deviceOpensourceVersion = openSourceVerison;
    }
    public void setDeviceName(String devName){
        this.deviceName = devName;
    }
    public void setDeviceSn(String sn){
        this.deviceSn = sn;
    }
    public void setDeviceSoftVersion(String softVersion){
        this.deviceSoftVersion = softVersion;
    }
    public void setDeviceType(int type){
        this.deviceType = type;
    }
    public void setDeviceVersion(String version){
        this.deviceVersion = version;
    }
    /**
     * Fields never set print as "null", and deviceType prints as 0, inside a header and footer
     * made of dashes.
     */
    @Override
    public String toString() {
        return "-------------------设备信息------------------\n" +
                "[bt_version]               : " + btVersion + "\n" +
                "[device_type]              : " + deviceType + "\n" +
                "[device_version]           : " + deviceVersion + "\n" +
                "[device_soft_version]      : " + deviceSoftVersion + "\n" +
                "[device_opensource_version]: " + deviceOpensourceVersion + "\n" +
                "[device_model]             : " + deviceModel + "\n" +
                "----------------------------------------------";
    }
}
