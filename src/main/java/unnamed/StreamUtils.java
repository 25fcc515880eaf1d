package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    // Called from a posted cleanup (SwitchCleanupRunnable): a failing close is not the caller's concern
    public static void release(InputStream in) {
        StreamRegistry.streams.remove(in);
        try {
            in.close();
        } catch (IOException ignored) {
        }
    }
}
