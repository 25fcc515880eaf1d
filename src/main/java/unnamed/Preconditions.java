package unnamed;

import java.util.Collection;

/**
 * Argument checks: they throw IllegalArgumentException / NullPointerException naming the argument.
 */
public final class Preconditions {
    private Preconditions() {
    }

    /** Null, a blank text or an empty collection fails. */
    public static void checkNotEmpty(Object value, String name) {
        if (value == null
                || (value instanceof CharSequence && value.toString().trim().isEmpty())
                || (value instanceof Collection && ((Collection<?>) value).isEmpty())) {
            throw new IllegalArgumentException(name + " must not be empty");
        }
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
