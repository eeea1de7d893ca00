package app.imaging;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

/**
 * Both methods may throw IOException, so a caller must handle failure from the handles check as
 * well as from decode.
 */
public interface ResourceDecoder {
    /**
     * Returns {@code true} if this decoder is likely to be able to decode the given source.
     *
     * @param source The model representing the data to decoded.
     * @param options Options that may be used by the ResourceDecoder to determine whether
     *                to decode the resource.
     */
    boolean handles(Object source, Options options) throws IOException;

    /**
     * Returns a {@link Resource} containing the decoded Resource.
     *
     * @param source The model representing the data to decoded.
     * @param width  The ideal width of the output resource.
     * @param height The ideal height of the output resource.
     * @param options Options that may be used by the ResourceDecoder to determine how to decode
     *                the resource.
     */
    Resource decode(Object source, int width, int height, Options options) throws IOException;
}
