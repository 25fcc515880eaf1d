package unnamed;

/**
 * Message building helpers.
 */
public final class MessageUtils {
    // Appends a length and a closing text to the message begun in sb.
    public static String buildLengthMessage(StringBuilder sb, int length, String end) {
        return sb.append(length).append(end).toString();
    }
}
