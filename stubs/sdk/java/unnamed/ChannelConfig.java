// Stand-in for the channel reader of ByteDance's Hume channel SDK, which takes the channel config
// from a block of the signed APK. There is no signed APK here, so load() finds none: both slots stay
// empty and AppConfigUtils falls back to the manifest meta-data and default_channel_id.
package unnamed;

import android.content.Context;

public final class ChannelConfig {
    public static boolean loaded;
    /** The channel config JSON found by load(): [0] the current block, [1] the older one. */
    public static final String[] values = new String[2];

    private ChannelConfig() {
    }

    public static void load(Context context) {
        values[0] = null;
        values[1] = null;
    }
}
