package unnamed;

/**
 * Joins a text and a number.
 */
public final class StringIntConcat {
    public static String concat(String text, int number) {
        return text + number;
    }
}
