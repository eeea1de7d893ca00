package protocol.frame;

import com.hihonor.commonutils.ByteUtils;

/**
 * 蓝牙耳机通信协议格式 包头部分.
 */
public abstract class Packet {

    /**
     * 起始帧
     */
    byte sof;
    /**
     * 服务ID
     */
    byte serviceId;

    /**
     * 命令ID(对应发送和返回的协议)
     */
    byte commandId;

    /**
     * 获取协议命令ID
     *
     * @return 命令ID
     */
    public byte getCommandId() {
        return commandId;
    }

    /**
     * 获取协议服务ID
     *
     * @return 服务ID
     */
    public byte getServiceId() {
        return serviceId;
    }

    /**
     * 获取十六进制协议包头
     *
     * @return 十六进制包头
     */
    public String getHeaderHex() {
        // Bytes are encoded in header order: start frame, then service ID, then command ID. Fields
        // never set stay 0.
        return ByteUtils.bytesToHex(new byte[]{sof, serviceId, commandId});
    }

    /**
     * 设置协议命令ID
     *
     * @param cmdId 命令ID
     */
    public void setCommandId(byte cmdId) {
        this.commandId = cmdId;
    }

    /**
     * 设置起始帧
     *
     * @param sof 起始帧
     */
    public void setSof(byte sof) {
        this.sof = sof;
    }

    /**
     * 设置协议服务ID
     *
     * @param serviceId 服务ID
     */
    public void setServiceId(byte serviceId) {
        this.serviceId = serviceId;
    }
}
