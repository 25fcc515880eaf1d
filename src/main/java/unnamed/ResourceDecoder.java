package unnamed;

import com.bumptech.glide.load.Options;

import java.io.IOException;

/**
 * Decodes a model into a Resource, when it handles the model.
 */
public interface ResourceDecoder {
    boolean handles(Object model, Options options) throws IOException;

    Resource decode(Object model, int width, int height, Options options) throws IOException;
}
