/*
 * Extends Packet with per-send bookkeeping: raw data bytes, an int kind, a timestamp, a Runnable
 * callback, a list of CommandCallback listeners and a counter. Fields are public and set through
 * plain setters, except for the listeners, which are only appended to, and the counter, which only
 * grows.
 */
package app.packet;

import java.util.concurrent.CopyOnWriteArrayList;

import app.callback.CommandCallback;
import protocol.frame.Packet;
import com.hihonor.commonutils.ByteUtils;

public class PacketSession extends Packet {
    public byte[] data;
    public int kind;
    public long timestamp;
    public Runnable callback;
    /**
     * A copy-on-write list, so listeners can be added while another thread iterates over them.
     */
    public CopyOnWriteArrayList<CommandCallback> listeners = new CopyOnWriteArrayList();
    /**
     * Starts at 0 and changes only through incrementCounter, one step per call.
     */
    public int counter = 0;

    public PacketSession() {
    }

    /**
     * Appends all given listeners after the existing ones; duplicates are kept.
     */
    public void addAllListeners(CopyOnWriteArrayList<CommandCallback> listenersToAdd) {
        this.listeners.addAll(listenersToAdd);
    }

    public void addListener(CommandCallback listener) {
        this.listeners.add(listener);
    }

    public byte[] getData() {
        return this.data;
    }

    /**
     * Renders the current data array through ByteUtils.bytesToHex.
     */
    public String getDataHexString() {
        return ByteUtils.bytesToHex(this.data);
    }

    public CopyOnWriteArrayList<CommandCallback> getListeners() {
        return this.listeners;
    }

    public int getCounter() {
        return this.counter;
    }

    public Runnable getCallback() {
        return this.callback;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getKind() {
        return this.kind;
    }

    public void incrementCounter() {
        ++this.counter;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
