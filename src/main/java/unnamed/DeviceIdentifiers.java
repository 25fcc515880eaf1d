package unnamed;

/**
 * Sources of the device identifiers the analytics logger reports.
 */
public final class DeviceIdentifiers {
    private DeviceIdentifiers() {
    }

    public interface DeviceIdSource {
        String getDeviceId();
    }
}
