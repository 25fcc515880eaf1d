package unnamed;

/**
 * The Kotlin String helpers Java code calls.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * As Kotlin's trimIndent: drops a blank first and last line and removes the smallest common
     * indentation of the non-blank lines.
     */
    public static String trimIndent(String text) {
        String[] lines = text.split("\n", -1);
        int minIndent = Integer.MAX_VALUE;
        for (String line : lines) {
            if (!line.trim().isEmpty()) {
                int indent = 0;
                while (indent < line.length() && Character.isWhitespace(line.charAt(indent))) {
                    indent++;
                }
                minIndent = Math.min(minIndent, indent);
            }
        }
        int from = lines.length > 0 && lines[0].trim().isEmpty() ? 1 : 0;
        int to = lines.length > from && lines[lines.length - 1].trim().isEmpty() ? lines.length - 1 : lines.length;
        StringBuilder sb = new StringBuilder();
        for (int i = from; i < to; i++) {
            String line = lines[i];
            if (i > from) {
                sb.append('\n');
            }
            sb.append(line.trim().isEmpty() ? "" : line.substring(minIndent));
        }
        return sb.toString();
    }
}
