package unnamed;

/**
 * What the app's manifest declares.
 */
public final class ManifestInfo {
    /** One uses-permission entry: its name and maxSdkVersion (Integer.MAX_VALUE when not given). */
    public static final class PermissionEntry {
        public String name;
        public int maxSdkVersion = Integer.MAX_VALUE;
    }
}
