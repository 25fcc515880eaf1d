package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The app's shared Gson instances: plain, pretty-printed, and one for log output.
 */
public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    public final Gson gson = new Gson();
    public final Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
    // Log lines keep nulls so a missing field shows up.
    public final Gson logGson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private GsonHolder() {
    }

    public static GsonHolder getInstance() {
        return INSTANCE;
    }
}
