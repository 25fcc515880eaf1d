package unnamed;

/**
 * Marker values a task holds before it has a real result.
 */
public final class Sentinel {
    public static final Object VALUE = new Object();
}
