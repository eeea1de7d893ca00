/*
 * Routes bytes between one ChannelSender and one DataListener. register gives the channel the
 * dataReceiver, and each chunk it delivers passes through receiveData into handleReceivedData,
 * which calls the listener under receiveLock. writeData sends through the current channel under
 * writeLock. After disconnect, writes return false until register is called again.
 */
package app.mbb.protocol;

import app.callback.DataReceiver;
import app.channel.ChannelSender;
import app.channel.DataSender;
import logging.Log;

public class DataHandleHelper {
    public static final String TAG = "DataHandleHelper";
    public DataListener listener;
    /**
     * Sends and receives use separate locks, so a slow listener callback never holds up a write,
     * and a write never holds up a delivery.
     */
    public final Object writeLock = new Object();
    public final Object receiveLock = new Object();
    public ChannelSender channel;
    /**
     * register hands this object to the channel; it is the only way received bytes reach the
     * listener.
     */
    public DataReceiver dataReceiver = new DataReceiver() {
        @Override
        public void onReceive(byte[] data) {
            DataHandleHelper.receiveData(DataHandleHelper.this, data);
        }
    };

    public DataHandleHelper() {
    }

    public static void receiveData(DataHandleHelper helper, byte[] data) {
        helper.handleReceivedData(data);
    }

    private void handleReceivedData(byte[] data) {
        synchronized(this.receiveLock) {
            // setListener locks this object, not receiveLock, so the field is read once; a
            // concurrent change cannot null it between the check and the call.
            DataListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onDataReceived(data);
            }

        }
    }

    public synchronized void setListener(DataListener listener) {
        this.listener = listener;
    }

    /**
     * A null channel leaves any earlier channel in place.
     */
    public synchronized void register(ChannelSender channel, DataSender sender) {
        if (channel == null) {
            Log.warn(TAG, "register channel is null.");
        } else {
            this.channel = channel;
            channel.setChannel(this.dataReceiver);
            channel.setSender(sender);
        }
    }

    public synchronized void disconnect() {
        if (this.channel != null) {
            this.channel.clear();
            this.channel = null;
        }

    }

    public boolean writeData(byte[] data) {
        synchronized(this.writeLock) {
            if (data == null) {
                Log.error(true, TAG, "writeData data == null");
                return false;
            }

            // disconnect locks this object, not writeLock, so the field is copied once; the
            // channel cannot turn null between the check and sendData.
            ChannelSender currentChannel = this.channel;
            if (currentChannel != null) {
                return currentChannel.sendData(data);
            }

            Log.error(true, TAG, "writeData error! No device connected!");
        }

        return false;
    }

    public interface DataListener {
        void onDataReceived(byte[] data);
    }
}
