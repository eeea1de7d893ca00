package app.mbb.protocol;

import app.model.CodeHolder;
import callback.RequestCallback;
import entity.AmbientSoundResult;
import entity.HeartRateInfo;
import entity.RangeInfo;
import entity.RecordInfo;
import protocol.PacketCodec;
import state.BaseState;

/**
 * The headset's settings on one channel: noise control and the advanced features, each read and written with
 * PacketCodec's requests and parsers. A set that answers with a number gives the headset's result code.
 */
public class SettingsManager {
    private final MultiChannelProtocolApi api;

    public SettingsManager(MultiChannelProtocolApi api) {
        this.api = api;
    }

    /**
     * Sends a set whose reply gives the headset's result code (100000 when it took the value).
     */
    private void set(byte[] request, RequestCallback<Integer> callback) {
        api.request(request, payload -> PacketCodec.parseCounter(payload).getCount(), callback);
    }

    public void queryAncModeAndLevel(RequestCallback<RangeInfo> callback) {
        api.request(PacketCodec.buildStatusRequest(), PacketCodec::parseRangeInfo, callback);
    }

    /**
     * The headset's result is 0 when it took the mode and level.
     */
    public void setTigerMode(byte mode, byte level, RequestCallback<Integer> callback) {
        api.request(PacketCodec.buildPairCommand(mode, level), payload -> PacketCodec.parseLevelInfo(payload).getLevel(),
                callback);
    }

    public void queryAmbientSound(RequestCallback<AmbientSoundResult> callback) {
        api.request(PacketCodec.buildNoopA(), PacketCodec::parseSwitchInfo, callback);
    }

    public void querySmartConnect(RequestCallback<CodeHolder> callback) {
        api.request(PacketCodec.buildNoopB(), PacketCodec::parseSwitchFlagOne, callback);
    }

    public void setSmartConnect(int state, RequestCallback<BaseState> callback) {
        api.request(PacketCodec.buildTimeCommand(state), PacketCodec::parseDoubleClickState, callback);
    }

    public void queryEarHealth(RequestCallback<CodeHolder> callback) {
        api.request(PacketCodec.buildEmptyRequestA(), PacketCodec::parseSwitchFlagOne, callback);
    }

    public void setEarHealth(byte state, RequestCallback<Integer> callback) {
        set(PacketCodec.buildSwitchCommand(state), callback);
    }

    public void queryIntelligentWear(RequestCallback<CodeHolder> callback) {
        api.request(PacketCodec.buildEmptyRequestB(), PacketCodec::parseSwitchFlagTwo, callback);
    }

    public void setIntelligentWear(byte state, RequestCallback<Integer> callback) {
        set(PacketCodec.buildModeCommand(state), callback);
    }

    public void queryVoiceWakeUp(RequestCallback<CodeHolder> callback) {
        api.request(PacketCodec.buildRequestC(), PacketCodec::parseSwitchFlagTwo, callback);
    }

    public void setVoiceWakeUp(byte state, RequestCallback<Integer> callback) {
        set(PacketCodec.buildOptionCommand(state), callback);
    }

    public void setVelveNexDetection(boolean isOpen, RequestCallback<Integer> callback) {
        set(PacketCodec.buildBooleanRequest(isOpen), callback);
    }

    public void queryDoubleConnect(RequestCallback<HeartRateInfo> callback) {
        api.request(PacketCodec.buildCommandD(), PacketCodec::parseHeartRateInfo, callback);
    }

    public void setDoubleConnect(int state, RequestCallback<BaseState> callback) {
        api.request(PacketCodec.buildCommandC((byte) state), PacketCodec::parseDoubleClickState, callback);
    }

    /**
     * The devices the headset knows, the same list as the auto-connect query.
     */
    public void queryDoubleConnectList(RequestCallback<RecordInfo> callback) {
        api.queryAutoConnect().execute(callback);
    }
}
