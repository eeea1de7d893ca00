package app.mbb.protocol;

import java.util.function.Function;

import callback.RequestCallback;

/**
 * A request made ready on a channel and sent when a callback is given.
 *
 * @param <T> type of the parsed reply
 */
public class ChannelRequest<T> {
    private final MultiChannelProtocolApi api;
    private final byte[] data;
    private final Function<byte[], T> parser;

    public ChannelRequest(MultiChannelProtocolApi api, byte[] data, Function<byte[], T> parser) {
        this.api = api;
        this.data = data;
        this.parser = parser;
    }

    public void execute(RequestCallback<T> callback) {
        api.request(data, parser, callback);
    }

    public void submit(RequestCallback<T> callback) {
        execute(callback);
    }
}
