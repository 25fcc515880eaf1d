package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Extra registration parameters of the yd device-risk SDK, sent with client/auth when the config
 * switches enabled_yd and enabled_yd_register are on. That SDK is not part of this build, so
 * registration carries no extra parameters.
 */
public final class YdRegisterParams {
    private static final YdRegisterParams INSTANCE = new YdRegisterParams();

    public static YdRegisterParams getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getRegisterParams() {
        return new HashMap<>();
    }
}
