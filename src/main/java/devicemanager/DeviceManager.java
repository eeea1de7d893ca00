package devicemanager;

import java.util.List;
import java.util.function.Consumer;

import app.mbb.protocol.MultiChannelProtocolApi;
import app.model.DataPacket;
import app.model.ItemList;
import app.model.StateItem;
import app.tlv.TlvCodec;
import callback.RequestCallback;
import callback.ValueCallback;
import entity.ProductInfo;
import entity.ThresholdInfo;
import protocol.PacketCodec;
import state.BaseState;

/**
 * The device commands on one channel: device info, which commands the headset knows, key functions and
 * properties, each sent with TlvCodec's or PacketCodec's request and read with its parser.
 */
public class DeviceManager {
    private final MultiChannelProtocolApi api;

    public DeviceManager(MultiChannelProtocolApi api) {
        this.api = api;
    }

    public void requestDeviceInfo(RequestCallback callback) {
        api.queryDeviceInfo().submit(callback);
    }

    public void queryDeviceInfo(RequestCallback callback) {
        requestDeviceInfo(callback);
    }

    /**
     * Each packet names a service (its type) and commands (its header); the reply gives one packet per service
     * whose body pairs each command with 1 when the headset supports it.
     */
    public void getCommandSupport(List<DataPacket> packets, RequestCallback<List<DataPacket>> callback) {
        api.<List<DataPacket>>request(TlvCodec.encodeRecordsWithHeader(packets), TlvCodec::parseItems, callback);
    }

    public void getLongClickFunction(boolean withChoices, RequestCallback<ProductInfo> callback) {
        api.request(PacketCodec.buildOptionalPayload(withChoices), PacketCodec::parseProductInfo, callback);
    }

    /**
     * Sets the triple-tap function of each side; the callback gets the reply only.
     */
    public void setTripleClickFunction(byte left, byte right, Consumer<StateItem> callback) {
        api.request(TlvCodec.encodeOptionalPair(left, right), TlvCodec::parseSettings, new ValueCallback<StateItem>() {
            @Override
            public void onSuccess(StateItem value) {
                callback.accept(value);
            }
        });
    }

    /**
     * Reads properties, each named by a service and a command at the same index of the two lists; type is the
     * tag the value is wanted in.
     */
    public void getProperty(List<Integer> services, List<Integer> commands, byte type,
            RequestCallback<ItemList> callback) {
        api.request(TlvCodec.encodeMeasurements(services, commands, type), TlvCodec::parseConfig, callback);
    }

    public void setProperty(int service, int command, int value, RequestCallback<BaseState> callback) {
        api.request(TlvCodec.encodeTriple(service, command, value), TlvCodec::parseStatus, callback);
    }

    public void queryPreemptConfig(Consumer<ThresholdInfo> callback) {
        api.request(PacketCodec.buildCommandB(), PacketCodec::parseThresholdInfo,
                new ValueCallback<ThresholdInfo>() {
                    @Override
                    public void onSuccess(ThresholdInfo value) {
                        callback.accept(value);
                    }
                });
    }
}
