package unnamed;

import android.content.Context;

import java.util.Map;

/**
 * The device-registration (attribution) SDK SdkHolder creates: started after the user agrees, it
 * stores the device id it gets under "adspark_did" and takes the app's key events.
 */
public interface DidInfo {
    void init(Context context);

    void start(Context context);

    void onEvent(Map<String, Object> params);

    String getDid();
}
