package protocol.frame;

/**
 * 蓝牙耳机通信协议格式 接收协议数据结构.
 */
public class PayloadPacket extends Packet {

    /**
     * 负载(起始帧之后的字节, 前两字节为服务ID和命令ID)
     */
    private byte[] payload;

    /**
     * 头部是否有效
     */
    private boolean headerValid;

    /**
     * 接收数据
     *
     * @param sof     起始帧
     * @param payload 负载
     */
    public PayloadPacket(byte sof, byte[] payload) {
        super.sof = sof;
        this.payload = payload;
        // A payload shorter than two bytes marks the header invalid and leaves service and command
        // ID at 0. A null payload throws here.
        this.headerValid = payload.length >= 2;
        if (headerValid) {
            super.serviceId = payload[0];
            super.commandId = payload[1];
        }
    }

    /**
     * 获取负载数据
     *
     * @return 负载
     */
    public byte[] getPayload() {
        return payload;
    }

    /**
     * 头部是否有效
     *
     * @return 是否有效
     */
    public boolean getHeaderValid() {
        return headerValid;
    }
}
