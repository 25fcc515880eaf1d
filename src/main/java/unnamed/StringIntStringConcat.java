package unnamed;

/**
 * Joins a text, a number and a text.
 */
public final class StringIntStringConcat {
    public static String concat(String before, int number, String after) {
        return before + number + after;
    }
}
