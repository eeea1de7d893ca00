package app.data;

import app.mbb.protocol.MultiChannelProtocolApi;
import app.model.CodeHolder;
import callback.RequestCallback;
import protocol.PacketCodec;

/**
 * The AI awareness data on one channel: its switch and the time after which it quits. A set gives the
 * headset's result code.
 */
public class DataApi {
    private final MultiChannelProtocolApi api;

    public DataApi(MultiChannelProtocolApi api) {
        this.api = api;
    }

    public void queryQuitTime(RequestCallback<CodeHolder> callback) {
        api.request(PacketCodec.buildRequestF(), PacketCodec::parseSwitchFlagOne, callback);
    }

    public void setQuitTime(int time, RequestCallback<Integer> callback) {
        api.request(PacketCodec.buildLevelCommand(time), payload -> PacketCodec.parseCounter(payload).getCount(),
                callback);
    }

    /**
     * The switch is the headset's intelligent wear.
     */
    public void querySwitchState(RequestCallback<CodeHolder> callback) {
        api.getAdvancedFeature().queryIntelligentWear(callback);
    }

    public void setSwitchState(byte state, RequestCallback<Integer> callback) {
        api.getAdvancedFeature().setIntelligentWear(state, callback);
    }
}
