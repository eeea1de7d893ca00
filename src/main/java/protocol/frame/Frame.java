package protocol.frame;

import com.hihonor.commonutils.ByteUtils;

import listener.DataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝牙耳机通信协议格式 发送协议数据结构.
 */
public class Frame extends Packet {

    /**
     * 发送的数据
     */
    private byte[] data;
    /**
     * 超时时间
     */
    private int timeout;

    /**
     * 协议发送时间戳
     */
    private long sendTimeStamp;

    /**
     * 监听器集合
     */
    private List items = new ArrayList<>();

    /**
     * 发送次数
     */
    private int count = 0;

    /**
     * 添加监听器集合
     *
     * @param lists 监听器集合
     */
    public void addItems(List lists) {
        // Copies the elements of lists. A null list throws NullPointerException.
        this.items.addAll(lists);
    }

    /**
     * 添加协议监听器
     *
     * @param listener 监听器
     */
    public void addItem(DataListener listener) {
        this.items.add(listener);
    }

    /**
     * 获取发送数据
     *
     * @return 发送的数据
     */
    public byte[] getData() {
        return data;
    }

    /**
     * 获取监听器集合
     *
     * @return 监听器集合
     */
    public List getItems() {
        // Returns the live list, so changes made by the caller alter this frame's listeners.
        return items;
    }

    /**
     * 获取发送次数
     *
     * @return 发送次数
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取协议发送时间戳
     *
     * @return 协议发送时间戳
     */
    public long getSendTimeStamp() {
        return sendTimeStamp;
    }

    /**
     * 获取超时时间
     *
     * @return 超时时间
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * 发送次数+1
     */
    public void incrementCount() {
        // Nothing in this class resets the count. It only grows, once per call.
        count++;
    }

    /**
     * 设置发送数据
     *
     * @param data 发送的数据
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    /**
     * 设置协议发送时间戳
     *
     * @param time 协议发送时间戳
     */
    public void setSendTimeStamp(long time) {
        this.sendTimeStamp = time;
    }

    /**
     * 设置超时时间
     *
     * @param time 超时时间
     */
    public void setTimeout(int time) {
        this.timeout = time;
    }

    @Override
    public String toString() {
        // Header bytes print as signed decimals, so a start frame of 0xAA shows as -86, while data
        // is printed as hex.
        return "SOF: " + this.sof + " ServiceID: " + this.serviceId + " CommandID: " + this.commandId + " TimeOut: " + this.timeout + " SendTimeStamp: " + this.sendTimeStamp + "\n" + ByteUtils.bytesToHex(data);
    }
}
