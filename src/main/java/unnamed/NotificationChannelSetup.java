package unnamed;

/**
 * Marks the API 26+ branch before NotificationChannelFactory is used; nothing needs preparing.
 */
public final class NotificationChannelSetup {
    public static void setup() {
    }
}
