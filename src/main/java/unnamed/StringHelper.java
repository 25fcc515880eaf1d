package unnamed;

/**
 * String helpers.
 */
public final class StringHelper {
    public static String concat(String first, String second) {
        return first + second;
    }
}
