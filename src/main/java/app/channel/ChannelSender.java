/*
 * Bridges one channel id to two endpoints: send pushes bytes into the DataReceiver from
 * setChannel, while sendData passes bytes out through the DataSender from setSender, tagged with
 * channelId.
 */
package app.channel;

import app.callback.DataReceiver;

public class ChannelSender {
    public static final String channelTag = "ConnectChannel";
    public DataReceiver channel;
    public String channelId;
    public DataSender sender;

    public ChannelSender(String str) {
        this.channelId = str;
    }

    public void send(byte[] bArr) {
        DataReceiver dataReceiver = this.channel;
        if (dataReceiver != null) {
            dataReceiver.onReceive(bArr);
        }
    }

    public void setChannel(DataReceiver dataReceiver) {
        this.channel = dataReceiver;
    }

    public void setSender(DataSender dataSender) {
        this.sender = dataSender;
    }

    public void clear() {
        this.channel = null;
        this.sender = null;
    }

    /**
     * Fails with false and an error log when no sender is set, for example after clear; otherwise
     * returns the sender's own result.
     */
    public boolean sendData(byte[] bArr) {
        logging.Log.debug(channelTag, "sendCommonData");
        DataSender dataSender = this.sender;
        if (dataSender == null) {
            logging.Log.error(true, channelTag, "send data channel is null.");
            return false;
        }
        return dataSender.send(this.channelId, bArr);
    }
}
