package unnamed;

/**
 * Character access the Base64 decoder and the SSID check use.
 */
public final class Base64Utils {
    private Base64Utils() {
    }

    /** The n-th character from the end: n = 1 is the last one. */
    public static char charFromEnd(String s, int n) {
        return s.charAt(s.length() - n);
    }
}
