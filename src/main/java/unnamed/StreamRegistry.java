package unnamed;

import java.util.HashMap;

/**
 * The streams still open, keyed by the stream; StreamUtils.release drops and closes one.
 */
public final class StreamRegistry {
    public static final HashMap streams = new HashMap();
}
