package unnamed;

/**
 * The device identifiers the analytics logger reads.
 */
public final class DeviceIdentifiers {
    /** Answers the telephony device id (null when it can't be read). */
    public interface DeviceIdSource {
        String getDeviceId();
    }
}
