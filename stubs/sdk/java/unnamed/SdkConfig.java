// Stand-in for the QQ Connect SDK (its renamed internals; not served on Maven Central). Login channel settings.
package unnamed;

public final class SdkConfig {
    public static boolean oemLogin;
    public static String installChannel;
    public static String registerChannel;
    public static String businessId;
}
