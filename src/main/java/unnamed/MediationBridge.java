package unnamed;

import com.bykv.vk.openvk.api.proto.Bridge;

/**
 * Holds the mediation SDK's bridge a custom adapter reports through (null when none).
 */
public class MediationBridge {
    public Bridge bridge;
}
